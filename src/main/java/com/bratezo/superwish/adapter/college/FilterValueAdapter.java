/*
 * Lists TypeSelectItem options and tracks which are selected, in either single or multi mode.
 * select, selectByValue and deselect change the selection and refresh, and getView colours each
 * row through isSelected. In multi mode an item with an empty value is exclusive: choosing it
 * clears the others, and choosing a valued item drops it. getSelectedValues turns the selection
 * into one value or a comma-joined string.
 */
package com.bratezo.superwish.adapter.college;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.util.ArrayList;
import java.util.List;

public class FilterValueAdapter extends BaseAdapter {
    private Context context;
    private List<TypeSelectItem> items;
    private LayoutInflater inflater;
    /**
     * Decides which of selectedItem and selectedItems is read and written. Changing it does not
     * clear or move the other field, so it should be set before any selection is made.
     */
    private boolean multiSelect = false;
    /**
     * Background colour for selected rows. The default 0 is fully transparent ARGB.
     */
    private int selectedColor = 0;
    private boolean showSelectTag = false;

    private TypeSelectItem selectedItem;
    private List<TypeSelectItem> selectedItems;

    public FilterValueAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<TypeSelectItem>();
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * For a null or empty value, returns the first item whose value is also empty. Otherwise
     * returns the first item with an equal value. Returns null when nothing matches.
     */
    private TypeSelectItem findItemByValue(String value) {
        if (null == items || items.size() < 1) return null;

        for (TypeSelectItem item : items) {
            if (TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(item.value)) {
                    return item;
                }
            } else {
                if (!TextUtils.isEmpty(item.value) && (item.value.equals(value))) {
                    return item;
                }
            }
        }

        return null;
    }


    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    /**
     * In multi mode a null item clears the selection. An empty-valued item clears the others and
     * then is added. A valued item removes one empty-valued item first. For example, [E] followed
     * by select(B) gives [B]. In single mode the item, or null, becomes the only selection.
     */
    public void select(TypeSelectItem item) {
        if (multiSelect) {
            if (null == selectedItems) selectedItems = new ArrayList<TypeSelectItem>();
            if (item == null) {
                selectedItems.clear();
            } else {
                if (!TextUtils.isEmpty(item.value)) {
                    for (TypeSelectItem selected : selectedItems) {
                        if (TextUtils.isEmpty(selected.value)) {
                            // The loop breaks right after removing, so the list is not iterated
                            // again after a change and only the first empty-valued item is
                            // removed.
                            selectedItems.remove(selected);
                            break;
                        }
                    }
                }else{
                    selectedItems.clear();
                }
                // contains uses identity here, because TypeSelectItem does not override equals.
                if (!selectedItems.contains(item)) {
                    selectedItems.add(item);
                }
            }
        } else {
            selectedItem = item;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects by value instead of by object. In single mode a value with no matching item leaves
     * the current selection unchanged.
     */
    public void selectByValue(String value) {
        if (multiSelect) {
            if (null == selectedItems) {
                selectedItems = new ArrayList<TypeSelectItem>();
            }

            // A non-empty value drops one empty-valued item and adds the match if there is one. An
            // empty value clears the selection and adds the empty-valued item if the list has one.
            if (!TextUtils.isEmpty(value)) {
                TypeSelectItem item = findItemByValue(value);
                for (TypeSelectItem selected : selectedItems) {
                    if (TextUtils.isEmpty(selected.value)) {
                        selectedItems.remove(selected);
                        break;
                    }
                }
                if (null != item && !selectedItems.contains(item)) {
                    selectedItems.add(item);
                }
            } else {
                selectedItems.clear();
                TypeSelectItem item = findItemByValue(value);
                if (item != null) {
                    selectedItems.add(item);
                }
            }
        } else {
            TypeSelectItem item = findItemByValue(value);
            if (item != null) {
                selectedItem = item;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Existing selections are kept even if their items are no longer in
     * the new list.
     */
    public void setItems(List<TypeSelectItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh the list and does not move the current selection to the other mode's field.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    /**
     * @return 多个值之间使用逗号连接起来
     */
    public String getSelectedValues() {
        // Multi mode with [A("1"), B("3")] returns "1,3". An initialised but empty list returns
        // "". A list that was never created returns null, and single mode with nothing selected
        // also returns null.
        String values = null;

        if (multiSelect) {
            if (null != selectedItems) {
                StringBuilder builder = new StringBuilder();
                if (null != selectedItems && selectedItems.size() > 0) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (i < selectedItems.size() - 1) {
                            builder.append(selectedItems.get(i).value + ",");
                        } else {
                            builder.append(selectedItems.get(i).value);
                        }
                    }
                }
                values = builder.toString();
            }
        } else {
            if (null != selectedItem) {
                values = selectedItem.value;
            }
        }

        return values;
    }

    public void setShowSelectTag(boolean show) {
        showSelectTag = show;
    }

    /**
     * Compares against the field for the current mode only; a selection stored under the other
     * mode is not seen.
     */
    public boolean isSelected(TypeSelectItem item) {
        boolean selected = false;
        if (multiSelect) {
            if (null != selectedItems) {
                selected = selectedItems.contains(item);
            }
        } else {
            if (null != selectedItem) {
                selected = selectedItem.equals(item);
            }
        }

        return selected;
    }

    /**
     * In single mode the selection is cleared only when it is this same item. Returns early,
     * without a refresh, when nothing has been selected in the current mode.
     */
    public void deselect(TypeSelectItem item) {
        if (multiSelect) {
            if (null == selectedItems) return;
            selectedItems.remove(item);
        } else {
            if (null == selectedItem) return;
            if (selectedItem.equals(item)) {
                selectedItem = null;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null == items ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return (null == items ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeSelectViewHolder holder = null;
        if (convertView == null) {
            holder = new TypeSelectViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_type_select_list_view, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.type_name);
            holder.tagView = (ImageView) convertView.findViewById(R.id.select_tag_view);
            holder.dividerView = convertView.findViewById(R.id.divider_line);
            convertView.setTag(holder);
        } else {
            holder = (TypeSelectViewHolder) convertView.getTag();
        }

        TypeSelectItem item = items.get(position);

        // Reset first, because a recycled row may still show the tag from a selected item.
        holder.tagView.setVisibility(View.GONE);
        if (isSelected(item)) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.orange_text_color));
            // Only selected rows get selectedColor; other rows are set transparent, so a recycled
            // row never keeps an old highlight.
            convertView.setBackgroundColor(selectedColor);
            if (showSelectTag) {
                holder.tagView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.new_gray_text_color));
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.nameView.setText(item.name);

        return convertView;
    }
}
