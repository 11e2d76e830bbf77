package com.jalvotra.insurance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基于对象数组、支持过滤的Adapter
 */
public class ObjectArrayAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * Contains the list of objects that represent the data of this adapter.
     */
    private List<T> objects;

    /**
     * Lock used by the filter (see {@link #getFilter()}) to make a synchronized
     * copy of the original list of data.
     */
    private final Object lock = new Object();

    /**
     * The resource indicating what views to inflate to display the content of
     * this array adapter.
     */
    private int resource;

    /**
     * The resource indicating what views to inflate to display the content of
     * this array adapter in a drop down widget.
     */
    private int dropDownResource;

    /**
     * If the inflated resource is not a TextView, {@link #fieldId} is used to
     * find a TextView inside the inflated views hierarchy. This field must
     * contain the identifier that matches the one defined in the resource file.
     */
    private int fieldId = 0;

    private boolean notifyOnChange = true;

    private Context context;

    private ArrayList<T> originalValues;
    private ObjectArrayAdapter<T>.ArrayFilter filter;

    private LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context  The current context.
     * @param resource The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     * @param objects  The objects to represent in the ListView.
     */
    public ObjectArrayAdapter(Context context, int resource, T[] objects) {
        // Arrays.asList gives a fixed-size list that writes through to the caller's array.
        // Filtering later swaps in a new list.
        initialize(context, resource, 0, Arrays.asList(objects));
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent,
                                        int resource) {
        View view;
        TextView text;

        // A recycled convertView is reused as is. Only a null one is inflated.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        try {
            if (fieldId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                text = (TextView) view.findViewById(fieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            // A layout or field that is not a TextView is reported as IllegalStateException
            // instead of ClassCastException.
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = getItem(position);
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            // Items that are not CharSequence must be non-null, since their toString() text is
            // shown.
            text.setText(item.toString());
        }

        return view;
    }

    private void initialize(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The drop-down reuses the normal layout, and fieldId is always 0 from the constructor, so
        // the whole row must be a TextView.
        this.dropDownResource = this.resource = resource;
        this.objects = objects;
        this.fieldId = textViewResourceId;
    }

    public int getCount() {
        return objects.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, dropDownResource);
    }

    @Override
    public Filter getFilter() {
        // Created lazily; one filter serves the adapter for its lifetime.
        if (filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids shift whenever filtering changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, resource);
    }

    /**
     * Notifies the attached View that the underlying data has been changed
     * and it should refresh itself.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyOnChange = true;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Runs on Filter's worker thread. The snapshot is taken only on the first filter, and
            // all later filters work from it, not from objects.
            if (originalValues == null) {
                synchronized (lock) {
                    originalValues = new ArrayList<T>(objects);
                }
            }

            // A null or empty prefix restores a copy of every item.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<T> list = new ArrayList<T>(originalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Lower-cases with the default locale and matches anywhere in the text: "an"
                // matches "Banana".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<T> values = originalValues;
                int count = values.size();

                ArrayList<T> newValues = new ArrayList<T>(count);

                for (int i = 0; i < count; i++) {
                    T value = values.get(i);
                    String valueText = value.toString().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.indexOf(prefixString) >= 0) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;


                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].indexOf(prefixString) >= 0) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            objects = (List<T>) results.values;
            // Runs on the UI thread. With no matches the data is reported invalidated instead of
            // changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
