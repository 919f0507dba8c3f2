/*
 * Shows a bottom sheet where the user picks one font from a fixed list, laid out in a three-column
 * grid. setupDialog runs first: it creates the binding and makes dragging the sheet to hidden
 * dismiss it. onStart then builds the grid, fills the list and wires the save button. Tapping a
 * font leaves only that entry selected. Save passes the chosen font's asset path to the listener
 * given in the constructor, or shows a toast when nothing is selected.
 */
package com.lanrelix.shortstories.Utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.adapters.FontListAdapter;
import com.lanrelix.shortstories.databinding.FontSettingsBaseBinding;
import com.lanrelix.shortstories.model.FontListPojo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * The fragment takes constructor arguments, which the fragment lint check flags. This annotation
 * silences that check.
 */
@SuppressLint("ValidFragment")
public class FontPickerSheet extends BottomSheetDialogFragment implements FontListAdapter.OnFontClickListener {

    private FontSettingsBaseBinding binding;
    private Context context;
    private ArrayList<FontListPojo> fontList = new ArrayList<>();
    private FontListAdapter fontAdapter;
    private OnFontSelectedListener listener;
    /**
     * Starting empty means that pressing save before any pick leads to the toast branch.
     */
    private String selectedFontPath ="";

    public FontPickerSheet(Context context,OnFontSelectedListener onClick) {
        this.context = context;
        this.listener =onClick;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupRecyclerView must come first, because loadFonts calls notifyDataSetChanged on the
        // adapter it creates.
        setupRecyclerView();
        loadFonts();
        binding.saveButton.setOnClickListener(view -> {
            // The first selected entry wins. onFontClick keeps at most one entry selected anyway.
            for (int i = 0; i <fontList.size() ; i++){
                if (fontList.get(i).isSelected()){
                    selectedFontPath = fontList.get(i).getTypeface();
                    break;
                }
            }
            if (selectedFontPath == null || selectedFontPath.equalsIgnoreCase("")) {
                Toast.makeText(context, "Select Font Please...", Toast.LENGTH_SHORT).show();
            } else {
                // The sheet closes before the listener runs, so the caller acts after the dialog
                // is gone.
                dismiss();
                Log.e("PATH ",selectedFontPath);
                listener.onFontSelected(selectedFontPath);
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent and then set as the dialog content. Its parent
        // is the sheet container.
        binding = DataBindingUtil.inflate(inflater, R.layout.story_details_bottom_sheet, null, false);
        dialog.setContentView(binding.getRoot());
        // The container's layout params carry the sheet behavior. The instanceof check below skips
        // the hookup if it is some other behavior.
        CoordinatorLayout.Behavior mBottomSheetBehavior = ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (mBottomSheetBehavior != null && mBottomSheetBehavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior behavior = (BottomSheetBehavior) mBottomSheetBehavior;
            behavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void loadFonts() {
        // Clearing first keeps a repeated onStart from appending the six entries twice. Each entry
        // pairs a display name with an asset path.
        fontList.clear();
       fontList.add(new FontListPojo("Lato Medium","fonts/lato_medium.ttf"));
       fontList.add(new FontListPojo("Lato SemiBold","fonts/lato_semibold.ttf"));
       fontList.add(new FontListPojo("Raleway","fonts/raleway_regular.ttf"));
       fontList.add(new FontListPojo("Raleway SemiBold","fonts/raleway_semibold.ttf"));
       fontList.add(new FontListPojo("Avenir","fonts/avenir_regular.ttf"));
       fontList.add(new FontListPojo("Avenir Medium","fonts/avenir_medium.ttf"));
        fontAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        binding.fontList.setHasFixedSize(false);
        binding.fontList.setLayoutManager(new GridLayoutManager(context,3));
        fontAdapter = new FontListAdapter(context,fontList,this);
        binding.fontList.setAdapter(fontAdapter);
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFontClick(int position) {
        // The tapped entry is set and every other entry is cleared. For example, tapping index 2
        // leaves only index 2 selected.
        fontList.get(position).setSelected(true);
        for (int i=0; i < fontList.size(); i++) {
            if (i!= position){
                fontList.get(i).setSelected(false);
            }
        }
        fontAdapter.notifyDataSetChanged();
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String fontPath);
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Hiding the sheet by dragging also dismisses the fragment, so no empty dialog stays
            // behind.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
             dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };
}
