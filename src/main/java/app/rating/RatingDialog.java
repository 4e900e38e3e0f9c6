/*
 * Shows a five-star rating dialog and holds its view state. onCreate inflates the layout, stores
 * the stars, reaction, cancel and send views in fields, and wires each clickable one to a
 * RatingClickListener with its own action code. Star clicks come back into showRating, which
 * redraws the stars and reaction and sets the send button's text. That text is the state the send
 * branch reads later: ratings 1 to 4 get one string and lead to FeedbackActivity, 5 and any other
 * value another string and the store.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import tint.TintUtils;

public final class RatingDialog extends Dialog {
    /**
     * Used for strings, drawables and analytics here, and by the listeners to start activities.
     */
    public final Context context;
    /**
     * The view fields stay null until onCreate. Each read is preceded by a null check that throws
     * UninitializedPropertyAccessException naming the field, so showRating must not run before the
     * dialog is created.
     */
    public ImageView rateStar1;
    public ImageView rateStar2;
    public ImageView rateStar3;
    public ImageView rateStar4;
    public ImageView rateStar5;
    public TextView reactionEmojiText;
    public ImageView reactionEmoji;
    public ImageView cancelBtn;

    /**
     * Its text acts as state: RatingClickListener compares it to decide where a send click goes.
     */
    public TextView sendBtn;

    /**
     * The second argument is the theme resource id of Dialog(Context, int); the context is also
     * kept in its own field.
     */
    public RatingDialog(Context context) {
        super(context, 2132017479);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Static so RatingDelayedTask can call it with a dialog instance; it throws if onCreate never
     * set sendBtn.
     */
    public static void enableSendButton(RatingDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = this$0.sendBtn;
        if (textView != null) {
            textView.setClickable(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
            throw null;
        }
    }

    // Tints the stars up to the given rating and updates the button text and the reaction.
    public final void showRating(int i8) {
        // Each branch writes all five stars, not only those that change, so the result does not
        // depend on the previous rating. For example, going from 5 to 2 tints stars 1 and 2 and
        // clears 3 to 5.
        Context context2 = this.context;
        if (i8 == 1) {
            ImageView imageView = this.rateStar1;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                throw null;
            }
            // A selected star gets this colour string; unselected stars get
            // setImageTintList(null), which removes any tint.
            TintUtils.setTint("#6366F1", imageView);
            ImageView imageView2 = this.rateStar2;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
            imageView2.setImageTintList(null);
            ImageView imageView3 = this.rateStar3;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                throw null;
            }
            imageView3.setImageTintList(null);
            ImageView imageView4 = this.rateStar4;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                throw null;
            }
            imageView4.setImageTintList(null);
            ImageView imageView5 = this.rateStar5;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                throw null;
            }
            imageView5.setImageTintList(null);
            TextView textView = this.sendBtn;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                throw null;
            }
            // Ratings 1 to 4 all set this same string, the one the send click compares against.
            textView.setText(context2.getString(2131951923));
            ImageView imageView6 = this.reactionEmoji;
            if (imageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                throw null;
            }
            // Each rating from 1 to 4 has its own reaction drawable and text; 5 and out-of-range
            // values share one pair.
            imageView6.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231227));
            TextView textView2 = this.reactionEmojiText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                throw null;
            }
            textView2.setText(context2.getString(2131951920));
        } else if (i8 == 2) {
            ImageView imageView7 = this.rateStar1;
            if (imageView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView7);
            ImageView imageView8 = this.rateStar2;
            if (imageView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView8);
            ImageView imageView9 = this.rateStar3;
            if (imageView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                throw null;
            }
            imageView9.setImageTintList(null);
            ImageView imageView10 = this.rateStar4;
            if (imageView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                throw null;
            }
            imageView10.setImageTintList(null);
            ImageView imageView11 = this.rateStar5;
            if (imageView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                throw null;
            }
            imageView11.setImageTintList(null);
            TextView textView3 = this.sendBtn;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                throw null;
            }
            textView3.setText(context2.getString(2131951923));
            ImageView imageView12 = this.reactionEmoji;
            if (imageView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                throw null;
            }
            imageView12.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231228));
            TextView textView4 = this.reactionEmojiText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                throw null;
            }
            textView4.setText(context2.getString(2131951919));
        } else if (i8 == 3) {
            ImageView imageView13 = this.rateStar1;
            if (imageView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView13);
            ImageView imageView14 = this.rateStar2;
            if (imageView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView14);
            ImageView imageView15 = this.rateStar3;
            if (imageView15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView15);
            ImageView imageView16 = this.rateStar4;
            if (imageView16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                throw null;
            }
            imageView16.setImageTintList(null);
            ImageView imageView17 = this.rateStar5;
            if (imageView17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                throw null;
            }
            imageView17.setImageTintList(null);
            TextView textView5 = this.sendBtn;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                throw null;
            }
            textView5.setText(context2.getString(2131951923));
            ImageView imageView18 = this.reactionEmoji;
            if (imageView18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                throw null;
            }
            imageView18.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231229));
            TextView textView6 = this.reactionEmojiText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                throw null;
            }
            textView6.setText(context2.getString(2131951922));
        } else if (i8 != 4) {
            if (i8 != 5) {
                // Values outside 1 to 5 get exactly the rating-5 view: all five stars tinted and
                // the store text. For example, showRating(0) lights every star.
                ImageView imageView19 = this.rateStar1;
                if (imageView19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                    throw null;
                }
                TintUtils.setTint("#6366F1", imageView19);
                ImageView imageView20 = this.rateStar2;
                if (imageView20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                    throw null;
                }
                TintUtils.setTint("#6366F1", imageView20);
                ImageView imageView21 = this.rateStar3;
                if (imageView21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                    throw null;
                }
                TintUtils.setTint("#6366F1", imageView21);
                ImageView imageView22 = this.rateStar4;
                if (imageView22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                    throw null;
                }
                TintUtils.setTint("#6366F1", imageView22);
                ImageView imageView23 = this.rateStar5;
                if (imageView23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                    throw null;
                }
                TintUtils.setTint("#6366F1", imageView23);
                TextView textView7 = this.sendBtn;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                // This differs from the text used for 1 to 4, so a later send click takes the
                // store branch.
                textView7.setText(context2.getString(2131951921));
                ImageView imageView24 = this.reactionEmoji;
                if (imageView24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                    throw null;
                }
                imageView24.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231231));
                TextView textView8 = this.reactionEmojiText;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                    throw null;
                }
                textView8.setText(context2.getString(2131951917));
                // Returning skips the rating-5 block below, which would repeat the same writes.
                return;
            }
            // Rating 5: all stars tinted, same button text, drawable and reaction text as the
            // inner block.
            ImageView imageView25 = this.rateStar1;
            if (imageView25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView25);
            ImageView imageView26 = this.rateStar2;
            if (imageView26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView26);
            ImageView imageView27 = this.rateStar3;
            if (imageView27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView27);
            ImageView imageView28 = this.rateStar4;
            if (imageView28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView28);
            ImageView imageView29 = this.rateStar5;
            if (imageView29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView29);
            TextView textView9 = this.sendBtn;
            if (textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                throw null;
            }
            textView9.setText(context2.getString(2131951921));
            ImageView imageView30 = this.reactionEmoji;
            if (imageView30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                throw null;
            }
            imageView30.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231231));
            TextView textView10 = this.reactionEmojiText;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                throw null;
            }
            textView10.setText(context2.getString(2131951917));
        } else {
            // Rating 4: stars 1 to 4 tinted, the fifth cleared.
            ImageView imageView31 = this.rateStar1;
            if (imageView31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView31);
            ImageView imageView32 = this.rateStar2;
            if (imageView32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView32);
            ImageView imageView33 = this.rateStar3;
            if (imageView33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView33);
            ImageView imageView34 = this.rateStar4;
            if (imageView34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
                throw null;
            }
            TintUtils.setTint("#6366F1", imageView34);
            ImageView imageView35 = this.rateStar5;
            if (imageView35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
                throw null;
            }
            imageView35.setImageTintList(null);
            TextView textView11 = this.sendBtn;
            if (textView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                throw null;
            }
            // Rating 4 still uses the feedback text; only 5 and out-of-range values switch to the
            // store text.
            textView11.setText(context2.getString(2131951923));
            ImageView imageView36 = this.reactionEmoji;
            if (imageView36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
                throw null;
            }
            imageView36.setImageDrawable(ViewUtils.getDrawableSafe(context2, 2131231230));
            TextView textView12 = this.reactionEmojiText;
            if (textView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
                throw null;
            }
            textView12.setText(context2.getString(2131951918));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass runs first, before the window and content are set up.
        super.onCreate(bundle);
        Window window = getWindow();
        // getWindow can return null. -2 is WRAP_CONTENT for both width and height, so the window
        // takes the size of its content.
        if (window != null) {
            window.setLayout(-2, -2);
        }
        // Views are looked up in this layout, so all the findViewById calls below must come after
        // it.
        setContentView(2131558514);
        Log.d("click", "dialog open");
        // The open event is logged each time onCreate runs, before any view is looked up.
        ViewUtils.logScreenEvent(FirebaseAnalytics.getInstance(this.context), "setngRatUs_DlogOpn");
        // The fields are filled only here; until then every showRating call or click handler that
        // reads them would throw.
        this.cancelBtn = (ImageView) findViewById(R.id.rate_dialog_cancel);
        this.sendBtn = (TextView) findViewById(R.id.rate_dialog_send);
        this.rateStar1 = (ImageView) findViewById(R.id.rate_star_1_iv);
        this.rateStar2 = (ImageView) findViewById(R.id.rate_star_2_iv);
        this.rateStar3 = (ImageView) findViewById(R.id.rate_star_3_iv);
        this.rateStar4 = (ImageView) findViewById(R.id.rate_star_4_iv);
        this.rateStar5 = (ImageView) findViewById(R.id.rate_star_5_iv);
        this.reactionEmoji = (ImageView) findViewById(R.id.rate_reaction_emoji_iv);
        this.reactionEmojiText = (TextView) findViewById(R.id.rate_reaction_emoji_tv);
        // If the layout lacks the id, findViewById returns null and this check throws
        // UninitializedPropertyAccessException naming the field.
        ImageView imageView = this.rateStar1;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
            throw null;
        }
        // Star codes 0 to 4 become ratings 1 to 5 in RatingClickListener, one more than the code.
        imageView.setOnClickListener(new RatingClickListener(this, 0));
        ImageView imageView2 = this.rateStar2;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
            throw null;
        }
        imageView2.setOnClickListener(new RatingClickListener(this, 1));
        ImageView imageView3 = this.rateStar3;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
            throw null;
        }
        imageView3.setOnClickListener(new RatingClickListener(this, 2));
        ImageView imageView4 = this.rateStar4;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
            throw null;
        }
        imageView4.setOnClickListener(new RatingClickListener(this, 3));
        ImageView imageView5 = this.rateStar5;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
            throw null;
        }
        imageView5.setOnClickListener(new RatingClickListener(this, 4));
        ImageView imageView6 = this.cancelBtn;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelBtn");
            throw null;
        }
        // Code 5 logs the close event and dismisses.
        imageView6.setOnClickListener(new RatingClickListener(this, 5));
        TextView textView = this.sendBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
            throw null;
        }
        // Code 6 falls to the default send branch, as would any value other than 0 to 5. No rating
        // is set here, so until a star is tapped the button shows the layout's own text, and a
        // send click compares that text.
        textView.setOnClickListener(new RatingClickListener(this, 6));
    }
}
