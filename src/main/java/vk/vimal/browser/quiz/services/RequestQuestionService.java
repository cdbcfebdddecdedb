/*
 * startActionRequestQuestions queues an intent that carries the category. onHandleIntent then
 * calls getQuiz with the count held in DataHolder and, when the status is "0", broadcasts the
 * questions locally under the action responseQuestionService with the extra
 * payloadQuestionService.
 */
package vk.vimal.browser.quiz.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Response;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.Utils;

/**
 * Fetches the quiz questions on the service's worker thread and hands them to ActivityQuiz
 * through a local broadcast.
 */
public class RequestQuestionService extends IntentService {

    private static final String EXTRA_CATEGORY = "vk.vimal.browser.quiz.services.extra.CATEGORY";

    public RequestQuestionService() {
        super("RequestQuestionService");
    }

    public static void startActionRequestQuestions(Context context, String category) {
        Intent intent = new Intent(context, RequestQuestionService.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String category = intent.getStringExtra(EXTRA_CATEGORY);
            // execute blocks, which works here because IntentService runs onHandleIntent off the
            // main thread. DataHolder must be filled before the service starts; otherwise its
            // default of 0 is sent as the count.
            Response<CallbackQuiz> response = RestAdapter.createAPI().getQuiz(DataHolder.getInstance().getData(), category).execute();
            CallbackQuiz resp = response.body();
            // Nothing is sent on failure, so ActivityQuiz keeps its progress layout.
            if (resp != null && resp.status.equals("0")) {
                Intent result = new Intent("responseQuestionService");
                // The list can go in the intent only because QuizQuestion is Parcelable.
                result.putParcelableArrayListExtra("payloadQuestionService", resp.results);
                LocalBroadcastManager.getInstance(this).sendBroadcast(result);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
