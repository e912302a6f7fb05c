package kkol.camera.crop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import kkol.camera.CameraSurfaceViewListener;

/**
 * The "processing" dialog of CameraSurfaceViewActivity, with the tip given in its arguments under
 * this class's simple name. Every fragment of that activity takes its back key.
 */
public class CropProgressFragment extends DialogFragment implements CameraSurfaceViewListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialog.setMessage(bundle.getString(CropProgressFragment.class.getSimpleName()));
        }
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onBackKeyPressed() {
        // The work in progress cannot be cancelled.
    }
}
