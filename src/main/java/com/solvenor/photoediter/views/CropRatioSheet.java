package com.solvenor.photoediter.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.BottomSheetCropRatioBinding;

/**
 * Bottom sheet holding the crop ratio list. Its view is built anew on every show, so the listener
 * and the highlighted ratio are kept here and handed to each new CropRatioView.
 */
public class CropRatioSheet extends BottomSheetDialogFragment {
    private CropRatioView.CropRatioListener listener;
    private int selectedPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BottomSheetCropRatioBinding binding = BottomSheetCropRatioBinding.inflate(inflater, container, false);
        binding.cropRatioView.setOnRatioClickListener(listener);
        binding.cropRatioView.setCurrentRatio(selectedPosition);
        binding.cancelText.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    public void setOnRatioSelectedListener(CropRatioView.CropRatioListener listener) {
        this.listener = listener;
    }

    /** The ratio index (CropRatioView's 0 to 13) highlighted when the sheet shows. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
