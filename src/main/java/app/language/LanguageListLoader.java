/*
 * Fills the language list screen by building a GalleryAdapter over the activity's languageList and
 * attaching it to the RecyclerView. It also leaves exactly one vertical DividerItemDecoration in
 * place. The class is shaped as a Kotlin suspend lambda, but its body never suspends. Both invoke
 * and run_ run the body at once on the calling thread, so it has to be called on the main thread,
 * where views may be touched.
 */
package app.language;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;

import java.util.ArrayList;

import app.picker.ui.GalleryAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.LanguageSelectionBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LanguageListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageSelectionActivity activity;

    public LanguageListLoader(LanguageSelectionActivity languageSelectionActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = languageSelectionActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LanguageListLoader(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; with Unit, as passed by run_ and
        // invoke, it does nothing.
        ResultKt.throwOnFailure(obj);
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        ArrayList languageList = languageSelectionActivity.languageList;
        // The adapter gets the activity's own list reference, and each run of the body replaces
        // any earlier adapter with a new one.
        languageSelectionActivity.languageAdapter = new GalleryAdapter(languageSelectionActivity, languageList);
        LanguageSelectionBinding binding = languageSelectionActivity.getBinding();
        GalleryAdapter languageAdapter = languageSelectionActivity.languageAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(languageAdapter);
        GalleryAdapter galleryAdapter = languageSelectionActivity.languageAdapter;
        if (galleryAdapter != null) {
            // The activity is stored in the adapter's inflater field as well as being passed to
            // its constructor.
            galleryAdapter.inflater = languageSelectionActivity;
        }
        // Walks backward so that a removal does not shift the indices still to visit; for example,
        // with [Divider, X, Divider] it removes index 2, keeps index 1 and removes index 0,
        // leaving [X].
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.DividerItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // 1 is the VERTICAL orientation; because older dividers were removed above, running the
        // body twice still leaves a single divider.
        languageSelectionActivity.getBinding().recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(languageSelectionActivity, 1));
        return Unit.INSTANCE;
    }

    /**
     * Runs the body at once on the calling (main) thread; LanguageListCoroutine calls it after the
     * rows are built.
     */
    public static void run_(LanguageSelectionActivity activity) {
        new LanguageListLoader(activity, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance with the given continuation, runs its body directly and returns
        // Unit without ever suspending.
        LanguageListLoader languageListLoader = (LanguageListLoader) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        languageListLoader.invokeSuspend(unit);
        return unit;
    }
}
