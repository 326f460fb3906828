package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.obtarel.mj.R;
import com.obtarel.mj.model.Episode;

import java.util.ArrayList;

/**
 * Action of the expiring-soon snackbar. It builds a dialog that lists the given episodes in a
 * vertical list, with OK, mark-as-read and cancel handlers that each post a distinct
 * ExpiringActionEvent. The adapter and dialog are stored on the fragment, so MainFragment$20 can
 * close the dialog once its list is empty and dismissDialogs can close it on detach.
 */
final class MainFragment$15 implements View.OnClickListener {
    final MainFragment fragment;
    final ArrayList<Episode> episodes;

    MainFragment$15(MainFragment mainFragment, ArrayList<Episode> arrayList) {
        this.fragment = mainFragment;
        this.episodes = arrayList;
    }

    @SuppressLint("InflateParams")
    @Override
    public final void onClick(View v) {
        // The layout is inflated with no parent, so its root must itself be a RecyclerView.
        RecyclerView rv = (RecyclerView) LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.dialog_expiring_episodes, null, false);
        fragment.expiringAdapter = new ExpiringEpisodesAdapter(fragment, episodes);
        rv.setAdapter(fragment.expiringAdapter);
        rv.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));


        // The title is formatted with the episode count, and the mark-as-read handler sits on the
        // negative button.
        fragment.expiringDialog = new AlertDialog.Builder(fragment.getActivity())
                .setView(rv)
                .setTitle(fragment.getString(R.string.expiring_soon_title, episodes.size()))
                .setPositiveButton(android.R.string.ok,
                        new MainFragment$15$2(this))
                .setNegativeButton(R.string.expiring_soon_mark_as_read,
                        new MainFragment$15$1(this))
                .create();

        fragment.expiringDialog.setOnCancelListener(new MainFragment$15$3(this));

        // The dialog is tied to the activity before it is shown.
        fragment.expiringDialog.setOwnerActivity(fragment.getActivity());
        fragment.expiringDialog.show();
    }
}
