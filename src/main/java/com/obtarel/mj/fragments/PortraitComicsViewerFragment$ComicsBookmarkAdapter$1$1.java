/*
 * Handles the popup menu of one bookmark row. Edit opens a comment dialog, and remove marks the
 * bookmark for removal and refreshes the fragment's bookmark list adapter if it exists. The dialog
 * matches the snackbar variant, but its OK and cancel listeners are created with id 1, so they
 * call back into the static entry points of this class. The fragment is reached through the row
 * click listener and the adapter as this$2.this$1.this$0.
 */
package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.obtarel.mj.R;
import com.obtarel.mj.model.ComicsBookmark;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

class PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1 implements PopupMenu.OnMenuItemClickListener {
    /**
     * The row click listener that built this menu listener; its this$1 is the bookmark adapter.
     */
    public final PortraitComicsViewerFragment$ComicsBookmarkAdapter$1 this$2;
    /**
     * The bookmark of the row whose menu was opened, fixed when the menu was built.
     */
    public final ComicsBookmark val$bookmark;

    /**
     * Called by the shared OK listener for any id other than 0; forwards to the private handler.
     */
    public static void $r8$lambda$5PZtUbpVe7sokd6ErjuE8fYoW1Y(PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1 listener,
            TextInputLayout textInputLayout, ComicsBookmark comicsBookmark, DialogInterface dialogInterface, int which) {
        listener.onOkClicked(textInputLayout, comicsBookmark, dialogInterface, which);
    }

    /**
     * Called by the shared cancel listener for any id other than 0.
     */
    public static void $r8$lambda$9n0Al3hC71QDfRc066OX_Fy23CY(DialogInterface dialogInterface, int which) {
        onCancelClicked(dialogInterface, which);
    }

    public PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1(PortraitComicsViewerFragment$ComicsBookmarkAdapter$1 clickListener,
            ComicsBookmark comicsBookmark) {
        this.this$2 = clickListener;
        this.val$bookmark = comicsBookmark;
    }

    private void onOkClicked(TextInputLayout textInputLayout, ComicsBookmark comicsBookmark,
            DialogInterface dialogInterface, int which) {
        // Takes the text present when OK is pressed, saves it as the comment, then redraws the
        // list if the adapter exists.
        TextInputEditText textInputEditText = textInputLayout.findViewById(R.id.input);
        PortraitComicsViewerFragment.ComicsBookmarkAdapter adapter = this.this$2.this$1;
        adapter.this$0.updateComicsBookmarkComment(comicsBookmark, textInputEditText.getText().toString());
        if (adapter.this$0.mComicsBookmarkAdapter != null) {
            adapter.this$0.mComicsBookmarkAdapter.notifyDataSetChanged();
        }
    }

    private static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    @SuppressLint("InflateParams")
    private void showComicsBookmarkInputDialog(ComicsBookmark comicsBookmark) {
        PortraitComicsViewerFragment.ComicsBookmarkAdapter adapter = this.this$2.this$1;
        final AlertDialog create = new AlertDialog.Builder(adapter.this$0.requireContext()).create();
        create.setTitle(adapter.this$0.getString(R.string.edit_bookmark));
        TextInputLayout textInputLayout = (TextInputLayout) adapter.this$0.requireActivity().getLayoutInflater().inflate(R.layout.dialog_bookmark_input, null);
        String comment = comicsBookmark.getComment();
        // With no edit text, or no existing comment, soft-input state 4 shows the keyboard at
        // once; otherwise the old comment is prefilled.
        if (textInputLayout.getEditText() == null || comment == null || comment.isEmpty()) {
            Window window = create.getWindow();
            if (window != null) {
                window.setSoftInputMode(4);
            }
        } else {
            textInputLayout.getEditText().setText(comment);
        }
        create.setView(textInputLayout);
        // Id 1 makes the shared listeners route back to this class instead of the snackbar
        // listener.
        create.setButton(-1, adapter.this$0.getString(R.string.ok),
                new PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda0(this, textInputLayout, comicsBookmark, 1));
        create.setButton(-2, adapter.this$0.getString(R.string.cancel),
                new PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda1(1));
        create.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PortraitComicsViewerFragment.ComicsBookmarkAdapter adapter = this.this$2.this$1;
        int itemId = menuItem.getItemId();
        ComicsBookmark comicsBookmark = this.val$bookmark;
        // Items other than edit and remove do nothing, yet every click is reported as handled by
        // returning true.
        if (itemId == R.id.edit) {
            showComicsBookmarkInputDialog(comicsBookmark);
        } else if (itemId == R.id.remove) {
            adapter.this$0.markBookmarkForRemoval(comicsBookmark);
            if (adapter.this$0.mComicsBookmarkAdapter != null) {
                adapter.this$0.mComicsBookmarkAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }
}
