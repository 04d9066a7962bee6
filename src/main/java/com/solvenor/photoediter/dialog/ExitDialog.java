package com.solvenor.photoediter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.databinding.ExitConfirmDialogBinding;

/**
 * The exit confirmation over dlg_exit_confirm, with the exit native ad under its buttons. Cancel
 * closes it; Exit closes it and runs the exit listener.
 */
public class ExitDialog extends Dialog {
    private final ExitConfirmDialogBinding binding;

    private ExitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ExitConfirmDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    public static ExitDialog with(Activity activity) {
        return new ExitDialog(activity);
    }

    public ExitDialog setOnExitListener(View.OnClickListener listener) {
        binding.btnExit.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        return this;
    }
}
