/*
 * Gives named access to the feedback screen's views so callers reach them by field instead of by
 * id. Both paths end in the constructor, which looks each child up once under root, so the fields
 * stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout activity_feedback.
 */
public final class FeedbackBinding {
    public final View root;
    public final ImageView backButton;
    public final TextView sendButton;
    public final View pickImagesButton;
    public final ImageView addImageView;
    public final EditText messageInput;
    public final RecyclerView imagesRecycler;

    /**
     * Each lookup searches only root's subtree. An id missing from the layout leaves that field
     * null instead of failing here, and a view of the wrong type throws when it is assigned.
     */
    public FeedbackBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back_feedback);
        this.sendButton = root.findViewById(R.id.send_btn);
        this.pickImagesButton = root.findViewById(R.id.previous_curser);
        this.addImageView = root.findViewById(R.id.iv_add_image);
        this.messageInput = root.findViewById(R.id.messageInput);
        this.imagesRecycler = root.findViewById(R.id.imagesRecycler);
    }

    /**
     * The layout is inflated with no parent and attachToRoot false. The root comes back detached,
     * and its own layout_ attributes have no parent to apply to until it is added somewhere.
     */
    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }
}
