/*
 * Writes the app version line on the About screen. The line is a string resource, a space, and the
 * text of a parsed HTML element. For a resource text R and an element whose text is 1.2, the view
 * shows "R 1.2". The lambda can run as a suspend body or directly through run_, and both paths set
 * the text immediately.
 */
package app.language;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.AboutAppBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import org.jsoup.nodes.Element;
import kotlin.Unit;

public final class AboutAppVersionText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AboutAppActivity activity;
    /**
     * Parsed element from the store page; only its combined text() is used.
     */
    public final Element info;

    public AboutAppVersionText(AboutAppActivity aboutAppActivity, Element info, Continuation completion) {
        super(2, completion);
        this.activity = aboutAppActivity;
        this.info = info;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AboutAppVersionText(this.activity, this.info, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AboutAppActivity aboutAppActivity = this.activity;
        ((AboutAppBinding) aboutAppActivity.binding.getValue()).versionText.setText(aboutAppActivity.getString(2131952139) + " " + this.info.text());
        return Unit.INSTANCE;
    }

    /**
     * Runs the body at once on the calling (main) thread; PlayStoreLinkLoaderCoroutine calls it
     * once per matched element.
     */
    public static void run_(AboutAppActivity activity, Element info) {
        // Passing a null completion works because invokeSuspend is called directly rather than
        // resumed by the coroutine machinery.
        new AboutAppVersionText(activity, info, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke ignores the scope beyond the cast and runs a fresh copy straight away.
        AboutAppVersionText aboutAppVersionText = (AboutAppVersionText) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        aboutAppVersionText.invokeSuspend(unit);
        return unit;
    }
}
