package app.applist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velronor.android.defaultappmanager.R;

/**
 * Asks to continue or cancel. Only the continue button reaches the listener, with this fragment
 * passed back to it.
 */
public class ConfirmDialogFragment extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(DialogFragment dialog);
    }

    public ConfirmListener listener;

    public int messageId;

    /**
     * Used when the framework recreates the dialog; messageId comes back from the arguments.
     */
    public ConfirmDialogFragment() {
    }

    /**
     * messageId is a string resource id, used as the dialog's message text. It is kept in the
     * arguments as well, so that a recreated dialog shows it too.
     */
    public ConfirmDialogFragment(int messageId) {
        this.messageId = messageId;
        Bundle args = new Bundle();
        args.putInt("messageId", messageId);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        messageId = requireArguments().getInt("messageId");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setMessage(messageId)
                .setPositiveButton(R.string.cont,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // listener is assigned in onAttach, which throws if the host can't
                                // supply one, so it is set by the time a button can be pressed.
                                listener.onConfirm(ConfirmDialogFragment.this);
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond the dialog's own dismissal.
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement ConfirmListener; otherwise attaching fails with a
            // ClassCastException.
            listener = (ConfirmListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement ConfirmListener");
        }

    }
}
