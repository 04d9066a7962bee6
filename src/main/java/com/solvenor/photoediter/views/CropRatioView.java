/*
 * Scrollable picker of fourteen crop options inflated from a layout, showing the chosen one in
 * colorPrimary and resetting the one it replaces to purple. A click reports to the attached
 * CropRatioListener: the original and custom options get their own callbacks, the fixed ratios
 * send width and height parts to onRatioSelected, and each handled click then sends the option's
 * position 0 to 13 to onRatioIndexSelected. setCurrentRatio takes that same position to restore
 * the highlight without calling the listener, so the index order in onClick and setCurrentRatio
 * has to stay in step.
 */
package com.solvenor.photoediter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvenor.cartoonme.artphotoeditor.R;

public class CropRatioView extends ScrollView implements View.OnClickListener {
    private TextView originalView;
    private TextView customView;
    private TextView ratio1x1View;
    private TextView ratio3x2View;
    private TextView ratio4x3View;
    private TextView ratio5x3View;
    private TextView ratio5x4View;
    private TextView ratio6x4View;
    private TextView ratio6x5View;
    private TextView ratio7x5View;
    private TextView ratio14x11View;
    private TextView ratio16x9View;
    private TextView ratio16x10View;
    private TextView ratio235x1View;
    /**
     * Option currently shown in colorPrimary; setupView starts it at the original option, and
     * onClick and setCurrentRatio move it.
     */
    private TextView selectedView;

    /**
     * Stays null until setOnRatioClickListener; while null, clicks are ignored and the highlight
     * does not move.
     */
    private CropRatioListener ratioClickListener;

    public CropRatioView(Context context) {
        super(context);
        // All three constructors run the same setup, so a view built from XML or from code starts
        // in the same state.
        setupView(context);
    }

    public CropRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public CropRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Attaches the layout as this ScrollView's content, which ScrollView allows only as a
            // single direct child; bindViews then finds the option views inside it.
            inflater.inflate(R.layout.view_crop_rate, this, true);
        }
        // Must follow inflation, and setClickListeners must follow bindViews, since the fields are
        // null until then.
        bindViews();
        setClickListeners();

        // Start with the original option highlighted, matching index 0.
        selectedView = originalView;
        selectedView.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void bindViews() {
        originalView = findViewById(R.id.tvOriginal);
        customView = findViewById(R.id.tvCustom);
        ratio1x1View = findViewById(R.id.tv1_1);
        ratio3x2View = findViewById(R.id.tv3_2);
        ratio4x3View = findViewById(R.id.tv4_3);
        ratio5x3View = findViewById(R.id.tv5_3);
        ratio5x4View = findViewById(R.id.tv5_4);
        ratio6x4View = findViewById(R.id.tv6_4);
        ratio6x5View = findViewById(R.id.tv6_5);
        ratio7x5View = findViewById(R.id.tv7_5);
        ratio14x11View = findViewById(R.id.tv14_11);
        ratio16x9View = findViewById(R.id.tv16_9);
        ratio16x10View = findViewById(R.id.tv16_10);
        ratio235x1View = findViewById(R.id.tv235_1);
    }

    private void setClickListeners() {
        originalView.setOnClickListener(this);
        customView.setOnClickListener(this);
        ratio1x1View.setOnClickListener(this);
        ratio3x2View.setOnClickListener(this);
        ratio4x3View.setOnClickListener(this);
        ratio5x3View.setOnClickListener(this);
        ratio5x4View.setOnClickListener(this);
        ratio6x4View.setOnClickListener(this);
        ratio6x5View.setOnClickListener(this);
        ratio7x5View.setOnClickListener(this);
        ratio14x11View.setOnClickListener(this);
        ratio16x9View.setOnClickListener(this);
        ratio16x10View.setOnClickListener(this);
        ratio235x1View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ratioClickListener == null) {
            return;
        }
        if (selectedView != null) {
            // Resets the previous option to purple before the switch picks the new one.
            selectedView.setTextColor(getResources().getColor(R.color.purple));
        }
        // Each case calls the specific callback first and onRatioIndexSelected last, with indexes
        // that must match the cases in setCurrentRatio; for example, 3:2 is index 3 in both.
        switch (v.getId()) {
            case R.id.tvOriginal:
                ratioClickListener.onOriginalSelected();
                selectedView = originalView;
                ratioClickListener.onRatioIndexSelected(0);
                break;
            case R.id.tvCustom:
                ratioClickListener.onCustomSelected();
                selectedView = customView;
                ratioClickListener.onRatioIndexSelected(1);
                break;
            case R.id.tv1_1:
                ratioClickListener.onRatioSelected(1, 1);
                selectedView = ratio1x1View;
                ratioClickListener.onRatioIndexSelected(2);
                break;
            case R.id.tv3_2:
                ratioClickListener.onRatioSelected(3, 2);
                selectedView = ratio3x2View;
                ratioClickListener.onRatioIndexSelected(3);
                break;
            case R.id.tv4_3:
                ratioClickListener.onRatioSelected(4, 3);
                selectedView = ratio4x3View;
                ratioClickListener.onRatioIndexSelected(4);
                break;
            case R.id.tv5_3:
                ratioClickListener.onRatioSelected(5, 3);
                selectedView = ratio5x3View;
                ratioClickListener.onRatioIndexSelected(5);
                break;
            case R.id.tv5_4:
                ratioClickListener.onRatioSelected(5, 4);
                selectedView = ratio5x4View;
                ratioClickListener.onRatioIndexSelected(6);
                break;
            // 6:4 is the same proportion as 3:2, so the listener gets unreduced parts and only the
            // index tells the two options apart.
            case R.id.tv6_4:
                ratioClickListener.onRatioSelected(6, 4);
                selectedView = ratio6x4View;
                ratioClickListener.onRatioIndexSelected(7);
                break;
            case R.id.tv6_5:
                ratioClickListener.onRatioSelected(6, 5);
                selectedView = ratio6x5View;
                ratioClickListener.onRatioIndexSelected(8);
                break;
            case R.id.tv7_5:
                ratioClickListener.onRatioSelected(7, 5);
                selectedView = ratio7x5View;
                ratioClickListener.onRatioIndexSelected(9);
                break;
            case R.id.tv14_11:
                ratioClickListener.onRatioSelected(14, 11);
                selectedView = ratio14x11View;
                ratioClickListener.onRatioIndexSelected(10);
                break;
            case R.id.tv16_9:
                ratioClickListener.onRatioSelected(16, 9);
                selectedView = ratio16x9View;
                ratioClickListener.onRatioIndexSelected(11);
                break;
            // Passed as 16:10, not reduced to 8:5.
            case R.id.tv16_10:
                ratioClickListener.onRatioSelected(16, 10);
                selectedView = ratio16x10View;
                ratioClickListener.onRatioIndexSelected(12);
                break;
            case R.id.tv235_1:
                // 2.35:1 is sent as 235:100 so both parts stay integers.
                ratioClickListener.onRatioSelected(235, 100);
                selectedView = ratio235x1View;
                ratioClickListener.onRatioIndexSelected(13);
                break;
        }
        // An id with no case leaves selectedView on the previous option, which is highlighted
        // again.
        selectedView.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Highlights only and never calls the listener. A ratioIndex outside 0 to 13 leaves the current
     * selection highlighted.
     */
    public void setCurrentRatio(int ratioIndex) {
        if (selectedView != null) {
            selectedView.setTextColor(getResources().getColor(R.color.purple));
        }
        switch (ratioIndex) {
            case 0:
                selectedView = originalView;
                break;
            case 1:
                selectedView = customView;
                break;
            case 2:
                selectedView = ratio1x1View;
                break;
            case 3:
                selectedView = ratio3x2View;
                break;
            case 4:
                selectedView = ratio4x3View;
                break;
            case 5:
                selectedView = ratio5x3View;
                break;
            case 6:
                selectedView = ratio5x4View;
                break;
            case 7:
                selectedView = ratio6x4View;
                break;
            case 8:
                selectedView = ratio6x5View;
                break;
            case 9:
                selectedView = ratio7x5View;
                break;
            case 10:
                selectedView = ratio14x11View;
                break;
            case 11:
                selectedView = ratio16x9View;
                break;
            case 12:
                selectedView = ratio16x10View;
                break;
            case 13:
                selectedView = ratio235x1View;
                break;
        }
        if (selectedView != null) {
            selectedView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * onOriginalSelected and onCustomSelected stand in for onRatioSelected for their two options,
     * and each handled click ends with onRatioIndexSelected.
     */
    public interface CropRatioListener {
        void onOriginalSelected();

        void onCustomSelected();

        void onRatioSelected(int ratWidth, int ratHeight);

        void onRatioIndexSelected(int ratioIndex);

    }

    /**
     * Passing null turns click handling off again.
     */
    public void setOnRatioClickListener(CropRatioListener listener) {
        ratioClickListener = listener;
    }
}
