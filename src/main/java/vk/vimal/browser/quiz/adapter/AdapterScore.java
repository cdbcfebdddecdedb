/*
 * Shows saved quiz scores in a RecyclerView, one row per ScoreEntity, through a view binding for
 * each row. Binding formats the date with Utils, capitalizes the first letter of the category, and
 * shows the question value and the score with a percent sign. It colors the row background and
 * icon by position. Any exception while binding goes to Utils.getErrors, so a bad entry leaves a
 * partly filled row instead of a crash.
 */
package vk.vimal.browser.quiz.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vk.vimal.browser.databinding.ItemScoreListBinding;
import vk.vimal.browser.quiz.db.entity.ScoreEntity;
import vk.vimal.browser.utils.Utils;

public class AdapterScore extends RecyclerView.Adapter<AdapterScore.ScoreViewHolder> {

    private final List<ScoreEntity> scores;

    public AdapterScore(List<ScoreEntity> scores) {
        this.scores = scores;
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScoreListBinding binding = ItemScoreListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScoreViewHolder holder, int position) {
        final ScoreEntity currentScore = scores.get(position);
        try {
            if (currentScore != null) {
                holder.binding.txtDate.setText(Utils.dateToString(currentScore.getDate()));
                String category = currentScore.getCategory();
                // Only the first character is upper-cased, so "science" becomes "Science"; an
                // empty category throws here, after the date is already set.
                category = category.substring(0, 1).toUpperCase() + category.substring(1);
                holder.binding.txtCategory.setText(category);
                String question = String.valueOf(currentScore.getQuestion());
                holder.binding.txtQuestion.setText(question);
                // The score is shown as stored with a percent sign added, so 80 becomes "80%";
                // nothing is scaled here.
                String score = currentScore.getScore() + "%";
                holder.binding.txtScore.setText(score);
                // The same position-based color fills the row background and tints the icon, so
                // the two always match.
                int colorList = Utils.getItemBackgroundColor(position, holder.itemView.getContext());

                holder.binding.viewBackgroundList.setBackgroundColor(colorList);
                holder.binding.imgAppleList.setColorFilter(colorList);
            } else {
                Log.e("SCORE_RECORD", "Scores is null");
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        private final ItemScoreListBinding binding;

        public ScoreViewHolder(ItemScoreListBinding itemScoreListBinding) {
            super(itemScoreListBinding.getRoot());
            this.binding = itemScoreListBinding;
        }
    }
}
