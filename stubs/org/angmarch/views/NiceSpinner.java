// Stand-in for the NiceSpinner library, which no registry reached here serves: a text view that
// shows the chosen item of its list; a tap opens the list, and picking an item shows it and tells
// the listener.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

  private List<?> items = new ArrayList<>();
  private AdapterView.OnItemSelectedListener listener;

  public NiceSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(view -> showList());
  }

  public <T> void attachDataSource(List<T> list) {
    items = list;
    setText(list.isEmpty() ? "" : String.valueOf(list.get(0)));
  }

  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
    this.listener = listener;
  }

  private void showList() {
    final ListPopupWindow popup = new ListPopupWindow(getContext());
    popup.setAnchorView(this);
    popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    popup.setOnItemClickListener((parent, view, position, id) -> {
      setText(String.valueOf(items.get(position)));
      popup.dismiss();
      if (listener != null) {
        listener.onItemSelected(parent, view, position, id);
      }
    });
    popup.show();
  }
}
