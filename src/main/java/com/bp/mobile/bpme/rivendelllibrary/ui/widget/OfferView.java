/*
 * Compound LinearLayout that inflates a layout holding an offer image, an info text and a progress
 * bar, then fills them through setValues. setValues sets the text at once and starts a Glide
 * bitmap load of the URL, resized to 504 by 200 and shown with a placeholder. An OfferImageTarget
 * receives the outcome and uses the static accessors to hide the progress bar and set the image.
 */
package com.bp.mobile.bpme.rivendelllibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bp.mobile.bpme.aus.R;
import com.bumptech.glide.Glide;

import internal.ImageExecutors;
import internal.ImageRequestBuilder;
import internal.RivendellLibraryResources;

public class OfferView extends LinearLayout {

    private String url;
    private int placeholderResId;
    private ImageView offerImage;
    private TextView infoText;
    private ProgressBar progressBar;

    public OfferView(Context context) {
        super(context);
        initViews();
    }

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, RivendellLibraryResources.Styleable.OfferView);
        // Only this constructor reads the placeholder attribute, defaulting to
        // freebees_placeholder; the other two leave placeholderResId at 0.
        placeholderResId = ta.getResourceId(RivendellLibraryResources.Styleable.OfferView_placeholder, R.drawable.freebees_placeholder);
        ta.recycle();
        initViews();
    }

    public OfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), 2131558740, this);
        // The inflated layout must contain these three ids; a missing one leaves its field null
        // and fails later in setValues or in the target.
        offerImage = findViewById(R.id.offer_image_frebees_screen);
        infoText = findViewById(R.id.info_text);
        progressBar = findViewById(R.id.image_progress_freebees_loggedin_screen);
    }

    public void setValues(String url, String text) {
        this.url = url;
        infoText.setText(text);

        OfferImageTarget target = new OfferImageTarget(this);

        ImageRequestBuilder request = Glide.with(getContext())
                .asBitmap()
                .load(this.url)
                .override(504, 200)
                .placeholder(placeholderResId);
        request.into(target, null, request, ImageExecutors.mainThreadExecutor());
    }

    /**
     * Package-level accessors let OfferImageTarget reach the private child views.
     */
    static ImageView getOfferImage(OfferView view) { return view.offerImage; }

    static ProgressBar getProgressBar(OfferView view) { return view.progressBar; }
}
