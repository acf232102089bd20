// Replacement for the privacy-policy dialog library: the list adapter showing the notice lines.
package e.a.a.a;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends RecyclerView.Adapter<b_2.LineViewHolder> {

    /** The lines shown, one item each. */
    public List<String> c = new ArrayList<>();

    private final int textColor;

    public b_2(int textColor) {
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(textColor);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LineViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        holder.textView.setText(c.get(position));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public LineViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

    }

}
