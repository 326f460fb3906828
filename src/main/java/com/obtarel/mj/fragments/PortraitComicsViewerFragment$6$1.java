/*
 * Handles the note action on the snackbar shown after a bookmark is added by opening a dialog to
 * edit that bookmark's comment. The dialog is inflated from the bookmark input layout and
 * prefilled with any existing comment. Its OK and cancel listeners, created with id 0, call back
 * into the static entry points here. OK saves the text through the fragment and refreshes the
 * bookmark list adapter; cancel only dismisses the dialog.
 */
package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.obtarel.mj.R;
import com.obtarel.mj.model.ComicsBookmark;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

class PortraitComicsViewerFragment$6$1 implements View.OnClickListener {
    /**
     * The add-bookmark click listener, through which the fragment is reached as this$1.this$0.
     */
    public final PortraitComicsViewerFragment$6 this$1;
    /**
     * The bookmark read back from the database after insertion; its comment is what the dialog
     * edits.
     */
    public final ComicsBookmark val$cb;

    public static void $r8$lambda$N_cKgcjtmia7VhBQ_yG46sXHlq0(DialogInterface dialogInterface, int which) {
        onCancelClicked(dialogInterface, which);
    }

    public static void $r8$lambda$sxExgYHBX_FcqUY1qUXbfE_tuAE(PortraitComicsViewerFragment$6$1 listener,
            TextInputLayout textInputLayout, ComicsBookmark comicsBookmark, DialogInterface dialogInterface, int which) {
        listener.onOkClicked(textInputLayout, comicsBookmark, dialogInterface, which);
    }

    public PortraitComicsViewerFragment$6$1(PortraitComicsViewerFragment$6 clickListener, ComicsBookmark comicsBookmark) {
        this.this$1 = clickListener;
        this.val$cb = comicsBookmark;
    }

    private void onOkClicked(TextInputLayout textInputLayout, ComicsBookmark comicsBookmark,
            DialogInterface dialogInterface, int which) {
        // Reads the text present when OK is pressed, not the text present when the dialog opened.
        TextInputEditText textInputEditText = textInputLayout.findViewById(R.id.input);
        PortraitComicsViewerFragment fragment = this.this$1.this$0;
        fragment.updateComicsBookmarkComment(comicsBookmark, textInputEditText.getText().toString());
        // The list adapter may not exist yet, so it is refreshed only when present.
        if (fragment.mComicsBookmarkAdapter != null) {
            fragment.mComicsBookmarkAdapter.notifyDataSetChanged();
        }
    }

    private static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    @SuppressLint("InflateParams")
    private void showComicsBookmarkInputDialog(ComicsBookmark comicsBookmark) {
        PortraitComicsViewerFragment fragment = this.this$1.this$0;
        final AlertDialog create = new AlertDialog.Builder(fragment.requireContext()).create();
        create.setTitle(fragment.getString(R.string.edit_bookmark));
        TextInputLayout textInputLayout = (TextInputLayout) fragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_bookmark_input, null);
        String comment = comicsBookmark.getComment();
        // With no edit text, or no existing comment, the window is set to soft-input state 4,
        // which shows the keyboard. Otherwise the old comment is prefilled and the keyboard is
        // left alone.
        if (textInputLayout.getEditText() == null || comment == null || comment.isEmpty()) {
            Window window = create.getWindow();
            if (window != null) {
                window.setSoftInputMode(4);
            }
        } else {
            textInputLayout.getEditText().setText(comment);
        }
        create.setView(textInputLayout);
        // -1 and -2 are the dialog's positive and negative button slots. Id 0 on each listener
        // routes the click back to this class.
        create.setButton(-1, fragment.getString(R.string.ok),
                new PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda0(this, textInputLayout, comicsBookmark, 0));
        create.setButton(-2, fragment.getString(R.string.cancel),
                new PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda1(0));
        create.show();
    }

    @Override
    public void onClick(View view) {
        showComicsBookmarkInputDialog(this.val$cb);
    }
}
