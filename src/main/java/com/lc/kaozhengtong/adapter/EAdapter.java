/*
 * Generic RecyclerView adapter base that owns the item list, an optional selected index and an
 * optional row-tap listener. Subclasses supply onCreateViewHolder and bindView, and
 * onBindViewHolder simply delegates to bindView. Most mutators change the list and then call
 * notifyDataSetChanged. onlyAppendItem does not notify, and the positional addAll issues a range
 * insert instead. Helper methods wrap the Activity for toasts, navigation and resources.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lc.kaozhengtong.util.UIUtil;

import java.util.List;

/**
 * T is the item type and A is the subclass's holder type.
 */
public abstract class EAdapter<T, A extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<A> {

    protected List<T> list;
    protected Activity activity;
    Toast toast;
    protected LayoutInflater inflater;
    protected UIUtil uiUtil;

    /**
     * -1 means no item is selected. clear and replace reset it to -1.
     */
    protected int currentPosition = -1;


    /**
     * Leaves list null: getItemCount then returns 0, and setList must be called before add, get or
     * clear.
     */
    public EAdapter(Activity activity) {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
        uiUtil = new UIUtil(activity);
    }

    public EAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
        this.list = list;
        uiUtil = new UIUtil(activity);
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null, so every concrete subclass has to override this.
     */
    @Override
    public A onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(A holder, int position) {
        bindView(holder, position);
    }

    public abstract void bindView(A holder, int position);

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected. Any other value is used as an index with no
     * upper-bound check.
     */
    public T getCurrentItem() {

        if (currentPosition > -1) {
            return list.get(currentPosition);
        }

        return null;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows zero rows.
        return list == null ? 0 : list.size();
    }

    public List<T> getData() {
        return list;
    }

    public void add(T t) {
        list.add(t);
        notifyDataSetChanged();

    }

    public T get(int position) {
        return list.get(position);
    }

    public void clear() {
        currentPosition = -1;

        list.clear();

        notifyDataSetChanged();
    }

    /**
     * Copies into the existing list object instead of swapping the reference, so any other holder
     * of that list sees the new contents too.
     */
    public void replace(List<T> list) {
        currentPosition = -1;
        this.list.clear();
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Unlike the positional overload, there is no null guard here.
     */
    public void addAll(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. Otherwise, e.g. inserting 3 items at position 2 notifies a range
     * insert covering positions 2 to 4.
     */
    public void addAll(int position, List<T> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(position, list);

        notifyItemRangeInserted(position, list.size());
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Adds without notifying, so the caller must trigger a refresh afterwards.
     */
    public void onlyAppendItem(T item) {
        list.add(item);
    }

    public void appendItem(T item) {
        list.add(item);

        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        list.add(position, item);

        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * One Toast is created on the first call and then reused, so a new message replaces the
     * current text instead of queuing another toast.
     */
    protected void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    protected void startActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    protected void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    protected Drawable getDrawable(int id) {
        return activity.getResources().getDrawable(id);
    }

    protected int getColor(int id) {
        return activity.getResources().getColor(id);
    }

    protected String getString(int id) {
        return activity.getResources().getString(id);
    }

}
