/*
 * Binds a list of quizzes to cards in a RecyclerView and remembers, per quiz title, which quizzes
 * have been opened. Each bound card gets its title, a color strip and an image loaded by Glide,
 * and the active flag decides whether an update badge shows. A tap first calls the item click
 * listener. It then stores true under the quiz title in a private preferences file, and last calls
 * the change listener so the host can react to the new state. The list is held as given and never
 * changed here.
 */
package vk.vimal.browser.quiz.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import vk.vimal.browser.R;
import vk.vimal.browser.model.ModelQuiz;
import vk.vimal.browser.utils.Utils;

public class AdapterQuiz extends RecyclerView.Adapter<AdapterQuiz.ViewHolder> {

    private final List<ModelQuiz> modelQuizList;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Values of 1 and above select the quiz list layout; 0 and below select the article list
     * layout.
     */
    private final int list;
    /**
     * Name of the preferences file that stores one boolean per quiz title; it is public, so any
     * class can open the same file by this name.
     */
    public static final String SHARED_PREFERENCES_QUIZ = "KEY.SHARED_PREFERENCES";
    private final SharedPreferences mSharedPreferences;
    private final OnQuizChangeListener mListener;

    public AdapterQuiz(List<ModelQuiz> modelQuizList, Context context, int list, OnQuizChangeListener listener) {
        this.modelQuizList = modelQuizList;
        this.context = context;
        this.list = list;
        // Android returns one shared in-memory instance per preferences file name, so writes made
        // through it are seen at once by other readers of this file.
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_QUIZ, Context.MODE_PRIVATE);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate((list >= 1) ? R.layout.item_quiz_list : R.layout.item_article_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelQuiz modelQuiz = modelQuizList.get(position);
        try {
            holder.tv_title.setText(modelQuiz.title);
            // color holds a color resource id, so it is resolved through the context rather than
            // used as a raw ARGB value.
            holder.vw_color.setBackgroundColor(ContextCompat.getColor(context, modelQuiz.color));
            Glide.with(context)
                    .load(modelQuiz.imageResId)
                    .into(holder.iv_image);

            // The click lambda cannot reassign a local, so the flag lives in an AtomicBoolean; it
            // starts from the stored value for this title, or false if the quiz was never opened.
            AtomicBoolean opened = new AtomicBoolean(mSharedPreferences.getBoolean(modelQuiz.title, false));

            // on item list clicked
            holder.cv_card.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(modelQuiz);
                }

                // Titles are the preference keys, so two quizzes with the same title share one
                // opened flag.
                opened.set(true);
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean(modelQuiz.title, opened.get());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read of this file inside onQuizChanged already sees true.
                editor.apply();

                if (mListener != null) {
                    mListener.onQuizChanged();
                }
            });
            // Only the values 0 and 1 change the badge; any other value keeps whatever visibility
            // the recycled holder already had.
            if (modelQuiz.active == 0) {
                holder.iv_update.setVisibility(View.GONE);
            }
            if (modelQuiz.active == 1) {
                holder.iv_update.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return modelQuizList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ModelQuiz modelQuiz);
    }

    public interface OnQuizChangeListener {
        void onQuizChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Caches each row's child views once per inflated row; both layouts need all five ids, or a
     * missing field stays null and binding throws into the catch.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CardView cv_card;
        private final ImageView iv_image;
        private final ImageView iv_update;
        private final TextView tv_title;
        private final View vw_color;

        public ViewHolder(View itemView) {
            super(itemView);
            cv_card = itemView.findViewById(R.id.cv_card);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_update = itemView.findViewById(R.id.iv_update);
            tv_title = itemView.findViewById(R.id.tv_title);
            vw_color = itemView.findViewById(R.id.vw_color);
        }
    }
}
