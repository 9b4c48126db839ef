/*
 * Shows a list of ELab7MenuBean entries as menu rows in a RecyclerView and forwards row taps to an
 * OnClickMenuItemListener, with a flag for long presses. A full bind sets the icon, title, colours
 * and click handlers. A bind whose first payload names a menu only restyles that row from the
 * bean's selection state, or shows a countdown for the video entry. Item ids and view types both
 * equal the position, so holders stay tied to their slot.
 */
package com.android.xg.sdk.menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xg.sdk.R;

import java.util.List;

public class ELab7MenuAdapter extends RecyclerView.Adapter<ELab7MenuAdapter.MenuViewHolder> {

    private static final String TAG = "ELabMenuAdapter";
    /**
     * The list is held as given, so changes to the caller's list show on the next bind; it is null
     * until setData, and getItemCount counts null as empty.
     */
    private List<ELab7MenuBean> mData;
    private final Context mContext;
    /**
     * When this is null, handleNormalMenu sets no click handlers on rows.
     */
    private OnClickMenuItemListener mOnClickMenuItemListener;

    /**
     * This rebinds every row with no payload, so each row takes the full handleNormalMenu path.
     */
    public void setData(List<ELab7MenuBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public ELab7MenuAdapter(Context context) {
        // The stable id is the position (see getItemId), so an id follows the slot, not the bean
        // placed in it.
        setHasStableIds(true);
        mContext = context;
    }

    public ELab7MenuAdapter(Context context, OnClickMenuItemListener OnClickMenuItemListener) {
        setHasStableIds(true);
        mContext = context;
        mOnClickMenuItemListener = OnClickMenuItemListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elab_menu, parent, false);
        return new MenuViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        handleNormalMenu(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position, @Nullable List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder, so a full bind runs
        // before the payload branches below.
        super.onBindViewHolder(holder, position, payloads);
        // An empty or null payload list means a plain full rebind.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            //support single menu item refresh
            if (ELab7MenuData.window.getMenuName().equals(payloads.get(0).toString())) {
                    ELab7MenuBean menu = mData.get(position);
                    holder.icon.setSelected(menu.isSelected());
                    holder.title.setTextColor(
                            mContext.getResources()
                                    .getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
            } else if (ELab7MenuData.zoom.getMenuName().equals(payloads.get(0).toString())) {
                    ELab7MenuBean menu = mData.get(position);
                    holder.icon.setSelected(menu.isSelected());
                    holder.title.setTextColor(
                            mContext.getResources()
                                    .getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
            } else if (ELab7MenuData.ptz.getMenuName().equals(payloads.get(0).toString())) {
                    ELab7MenuBean menu = mData.get(position);
                    holder.icon.setSelected(menu.isSelected());
                    holder.title.setTextColor(
                            mContext.getResources()
                                    .getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
            } else if (ELab7MenuData.timeAxis.getMenuName().equals(payloads.get(0).toString())) {
                ELab7MenuBean menu = mData.get(position);
                holder.icon.setSelected(menu.isSelected());
                holder.title.setTextColor(
                        mContext.getResources()
                                .getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
            } else if (ELab7MenuData.voice.getMenuName().equals(payloads.get(0).toString())) {
                ELab7MenuBean menu = mData.get(position);
                holder.icon.setSelected(menu.isSelected());
                holder.title.setTextColor(
                        mContext.getResources()
                                .getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
            } else if (ELab7MenuData.video.getMenuName().startsWith(payloads.get(0).toString())) {
                    ELab7MenuBean menu = mData.get(position);
                    // The info text shows the maximum minus recordTime and replaces the icon. For
                    // example, a maximum of 10 and a recordTime of 3 shows "7".
                    int recordTime = menu.isCaptureVideoTime();
                    Log.i("ELabMenuAdapter", "isCaptureVideoTime: " + recordTime);
                    holder.icon.setSelected(menu.isSelected());
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.color_menu_color_selected));
                    holder.info.setVisibility(View.VISIBLE);
                    holder.info.setText(String.valueOf(ELab7MenuBean.Companion.getCompareVideoMaxTime() - recordTime));
                    holder.icon.setVisibility(View.GONE);
                    // When recordTime reaches the maximum, the countdown is hidden, the icon
                    // returns and the title goes back to the normal colour.
                    if (recordTime == ELab7MenuBean.Companion.getCompareVideoMaxTime()) {
                        holder.info.setVisibility(View.GONE);
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.title.setTextColor(mContext.getResources().getColor(R.color.color_menu_color_normal));
                    }
                }
                else if (ELab7MenuData.capture.getMenuName().equals(payloads.get(0).toString()) || ELab7MenuData.picture.getMenuName().equals(payloads.get(0).toString())) {
                // capture and picture items are not refreshed here
            } else if (ELab7MenuData.quickPlay.getMenuName().equals(payloads.get(0).toString())) {
                ELab7MenuBean menu = mData.get(position);
                menu.getPlayBackMode();
                // Quick and slow play rows restyle only from isSelected, like the selection
                // branches above.
                holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
                holder.icon.setSelected(menu.isSelected());

            } else if (ELab7MenuData.slowPlay.getMenuName().equals(payloads.get(0).toString())) {
                ELab7MenuBean menu = mData.get(position);
                menu.getPlayBackMode();
                holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
                holder.icon.setSelected(menu.isSelected());

            } else if (ELab7MenuData.voice.getMenuName().equals(payloads.get(0).toString())) {
                ELab7MenuBean menu = mData.get(position);
                holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
                holder.icon.setSelected(menu.isSelected());

            }else if (ELab7MenuData.recordScreen.getMenuName().equals(payloads.get(0).toString())){
                ELab7MenuBean menu = mData.get(position);
                holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
                holder.icon.setSelected(menu.isSelected());
            }
        }
    }


    /**
     * This restyles icon selection and title colour only; a selected title takes the black colour
     * from the com.telnono.arch resources instead of the menu's selected colour.
     */
    private void handleSelectedMenu(@NonNull MenuViewHolder holder, int position) {

        ELab7MenuBean menu = mData.get(position);
        holder.icon.setSelected(menu.isSelected());

        holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? com.telnono.arch.R.color.color_black : R.color.color_menu_color_normal));
    }

    /**
     * Resetting visibility here undoes the video countdown state (icon hidden, info shown) that a
     * payload bind may have left on this holder.
     */
    private void handleNormalMenu(@NonNull MenuViewHolder holder, int position) {
        ELab7MenuBean menu = mData.get(position);
        holder.icon.setImageResource(menu.getResId());
        holder.icon.setSelected(menu.isSelected());
        holder.icon.setVisibility(View.VISIBLE);
        holder.info.setVisibility(View.GONE);
        holder.title.setText(menu.getMenuName());
        holder.title.setTextColor(mContext.getResources().getColor(menu.isSelected() ? R.color.color_menu_color_selected : R.color.color_menu_color_normal));
        //provide respond when item clicked
        if (mOnClickMenuItemListener == null) {
            return;
        }

        // The handler captures the bean bound now, and a short press on a bean whose getClickable
        // is false does nothing.
        holder.item.setOnClickListener(v -> {
            if (!menu.getClickable()) {
                return;
            }
            mOnClickMenuItemListener.onMenuItemClick(menu, false);

        });

        // A long press skips the getClickable check and reaches the listener with true.
        holder.item.setOnLongClickListener(v -> {
            mOnClickMenuItemListener.onMenuItemClick(menu, true);
            // Returning true consumes the long press, so releasing it does not also fire the
            // short-click handler.
            return true;
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnClickMenuItemListener(OnClickMenuItemListener onClickMenuItemListener) {
        mOnClickMenuItemListener = onClickMenuItemListener;
    }

    /**
     * Rebinds every row from the current list without replacing it.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id keeps ids unique as long as positions are.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, but RecyclerView pools holders by type, so a
        // recycled holder is reused only at the same position.
        return position;
    }

    /**
     * Looks up the row's child views once per inflated view, so binds don't search the view tree.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;
        public AppCompatTextView info;
        public RelativeLayout item;


        public MenuViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.btn_clear_txt);
            icon = view.findViewById(R.id.btn_clear_img);
            info = view.findViewById(R.id.btn_info);
            item = view.findViewById(R.id.item_parent);
        }
    }
}
