package app.language;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;

import java.util.ArrayList;

import app.picker.ui.GalleryAdapter;
import app.coroutines.Continuation2;
import coroutines.SuspendLambda;
import databinding.LanguageSelectionBinding;
import functions.Function2;
import runtime.ResultKt;
import runtime.Unit;
import scopes.CoroutineScope;

/**
 * Coroutine body that builds the language adapter from the activity's languageList and attaches it
 * to the RecyclerView. It has no suspension point, so it completes in a single step.
 */
public final class LanguageListLoader extends SuspendLambda implements Function2 {
    public final LanguageSelectionActivity activity;

    public LanguageListLoader(LanguageSelectionActivity languageSelectionActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = languageSelectionActivity;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation2 f(Continuation2 continuation2, Object obj) {
        return new LanguageListLoader(this.activity, continuation2);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        ArrayList languageList = languageSelectionActivity.languageList;
        // Each run replaces any previous adapter on the activity.
        languageSelectionActivity.languageAdapter = new GalleryAdapter(languageSelectionActivity, languageList);
        LanguageSelectionBinding binding = languageSelectionActivity.getBinding();
        GalleryAdapter languageAdapter = languageSelectionActivity.languageAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(languageAdapter);
        GalleryAdapter galleryAdapter = languageSelectionActivity.languageAdapter;
        // The activity is set as the adapter's inflater only after the adapter is attached. The
        // null check guards the field read back from the activity.
        if (galleryAdapter != null) {
            galleryAdapter.inflater = languageSelectionActivity;
        }
        languageSelectionActivity.getBinding().recyclerView.h(new androidx.recyclerview.widget.k_2(languageSelectionActivity, 1));
        return Unit.INSTANCE;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LanguageListLoader languageListLoader = (LanguageListLoader) f((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // invoke builds a fresh instance for the given continuation and runs it immediately with
        // Unit as the resume value.
        languageListLoader.invokeSuspend(unit);
        return unit;
    }
}
