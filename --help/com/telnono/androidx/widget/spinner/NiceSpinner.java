package com.telnono.androidx.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnono.androidx.R;

import java.util.ArrayList;
import java.util.List;

/** A text field showing the selected entry of a list; a tap opens the list in a drop-down to pick another. */
public class NiceSpinner extends AppCompatTextView {

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(NiceSpinner parent, int position);
    }

    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex = -1;
    private OnSpinnerItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public void attachDataSource(List<?> items) {
        mItems.clear();
        mItems.addAll(items);
        setSelectedIndex(mItems.isEmpty() ? -1 : 0);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public Object getSelectedItem() {
        return mSelectedIndex < 0 ? null : mItems.get(mSelectedIndex);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        setText(index < 0 ? "" : String.valueOf(mItems.get(index)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    public void showDropDown() {
        if (mItems.isEmpty()) return;
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_item, mItems));
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            mPopup.dismiss();
            if (mListener != null) mListener.onItemSelected(this, position);
        });
        mPopup.show();
    }

    public void dismissDropDown() {
        if (mPopup != null) mPopup.dismiss();
    }
}
