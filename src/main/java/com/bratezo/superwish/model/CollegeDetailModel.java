/*
 * Fetches one college's detail record through the base detail model and, on demand, its comments
 * and its admission lines per subject, and posts the outcome of each of those extra loads on the
 * default EventBus. One shared instance is reached through getInstance. loadCollegeComments and
 * loadCollegeLines each build a GsonRequest, queue it with RequestManager and record a key in
 * loadingStates. The matching complete or error callback removes that key. On success it also
 * attaches the result to the detail record that getCollege returns, if there is one, and then
 * posts an event.
 */
package com.bratezo.superwish.model;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.bean.LoadCollegeCommentsCompletedEvent;
import com.bratezo.superwish.bean.LoadCollegeCommentsErrorEvent;
import com.bratezo.superwish.bean.LoadCollegeLinesCompleteEvent;
import com.bratezo.superwish.bean.LoadCollegeLinesErrorEvent;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.base.DetailBaseModel;
import com.bratezo.superwish.model.contact.CollegeDetailData;
import com.bratezo.superwish.model.contact.CollegeLines;
import com.bratezo.superwish.model.contact.Comment;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollegeDetailModel extends DetailBaseModel<CollegeDetailData> {

    CollegeDetailModel(){}

    /**
     * Keys of comment and line loads that are in flight. While a key is present, a second load
     * call for the same college (and subject) returns at once without sending a request. Both the
     * complete and the error callbacks remove the key, so a failed load can be retried.
     */
    private List<String> loadingStates = new ArrayList<String>();

    private static class CollegeDetailModelHolder{

        public static CollegeDetailModel instance = new CollegeDetailModel();

        private CollegeDetailModelHolder(){}

        /**
         * Cancels and clears the current instance, then swaps in a fresh one. After this,
         * getInstance returns a new, empty model, while callers that still hold the old reference
         * keep the cleared object.
         */
        public static void reset(){

            if(instance != null){

                instance.cancel();
                instance.clear();
                instance = new CollegeDetailModel();
            }
        }
    }

    public static CollegeDetailModel getInstance(){

        return CollegeDetailModelHolder.instance;
    }

    /**
     * A non-empty session id selects the signed-in URL variant. TextUtils.isEmpty treats null and
     * "" alike, so both fall back to the URL without a session id.
     */
    protected String getAPIUrl(String id) {

        if(!TextUtils.isEmpty(SignInUser.getInstance().getSessionId())) {
            return String.format(ApiUrls.urlCollegeDetailWithSid, id, SignInUser.getInstance().getSessionId());
        }else{
            return String.format(ApiUrls.urlCollegeDetail, id);
        }
    }

    @Override
    protected GsonRequest<CollegeDetailData> getDataRequest(String id, Response.Listener<CollegeDetailData> listener, Response.ErrorListener errorListener) {

        return new GsonRequest<>(Request.Method.GET, getAPIUrl(id), CollegeDetailData.class, null, listener, errorListener);
    }

    /**
     * Converts the numeric id to the string key that the base model uses, so 1024 becomes "1024",
     * and returns whatever getData holds for that key.
     */
    public CollegeDetailData getCollege(int collegeID){

        String dataId = String.valueOf(collegeID);
        return getData(dataId);
    }

    protected String getCollegeCommentsAPIUrl(final int collegeID){

        return String.format(ApiUrls.urlCollegeComments, collegeID);
    }

    /**
     * Example: college 37 gives "college_comments_key_37". The same key marks the load in
     * loadingStates and is removed when the load ends.
     */
    public String getCollegeCommentsKey(final int collegeID){

        return "college_comments_key_" + collegeID;
    }

    public void loadCollegeComments(final int collegeID){

        String loadingKeyWithUser = getCollegeCommentsKey(collegeID);
        if(loadingStates != null){

            if(loadingStates.contains(loadingKeyWithUser)){
                return;
            }
        }

        Response.Listener<Comment> listener = new Response.Listener<Comment>() {
            @Override
            public void onResponse(Comment result) {

                // A successful response with a null body is reported as an error with no
                // VolleyError, so subscribers see the same failure event in both cases.
                if (result != null) {

                    onLoadCollegeCommentsComplete(collegeID, result);
                }
                else{

                    onLoadCollegeCommentsError(collegeID, null);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                onLoadCollegeCommentsError(collegeID, error);
            }
        };

        GsonRequest request = new GsonRequest(Request.Method.GET,  getCollegeCommentsAPIUrl(collegeID), Comment.class, null, listener, errorListener);
        RequestManager.addToQueue(request, this);

        // The key is recorded after the request is queued. The callbacks that remove it run when
        // Volley delivers the response.
        if(loadingStates != null)
            loadingStates.add(loadingKeyWithUser);
    }

    /**
     * Besides the ids, the URL carries the signed-in user's province, passed through
     * StringUtils.urlEncodeSafe, and the user's score, both read when this is called.
     */
    protected String getCollegeLinesAPIUrl(final int collegeID, final int subjectID){

        return String.format(ApiUrls.urlCollegeLine, collegeID, StringUtils.urlEncodeSafe(SignInUser.getInstance().getUserProvince()), subjectID, SignInUser.getInstance().getUserScore());
    }

    /**
     * Example: college 37 with subject 2 gives "college_lines_key_37_2". Province and score are
     * not part of the key, so two calls that differ only in those share one in-flight entry.
     */
    public String getCollegeLinesKey(final int collegeID, final int subjectID){

        return "college_lines_key_" + collegeID +"_" + subjectID;
    }

    public void loadCollegeLines(final int collegeID, final int subjectID){

        String loadingKeyWithUser = getCollegeLinesKey(collegeID, subjectID);
            if (loadingStates != null) {

                if (loadingStates.contains(loadingKeyWithUser)) {
                    return;
                }
            }

            Response.Listener<CollegeLines> listener = new Response.Listener<CollegeLines>() {
                @Override
                public void onResponse(CollegeLines result) {

                    if (result != null) {

                        onLoadCollegeLinesComplete(collegeID, subjectID, result);
                    }
                    else{

                        onLoadCollegeLinesError(collegeID, subjectID, null);
                    }
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    onLoadCollegeLinesError(collegeID, subjectID, error);
                }
            };

        GsonRequest request = new GsonRequest(Request.Method.GET, getCollegeLinesAPIUrl(collegeID, subjectID), CollegeLines.class, null, listener, errorListener);

            RequestManager.addToQueue(request, this);

            if (loadingStates != null)
                loadingStates.add(loadingKeyWithUser);
    }

    protected void onLoadCollegeCommentsComplete(final int collegeID, final Comment data){

        if(loadingStates != null){

            String loadingKeyWithUser = getCollegeCommentsKey(collegeID);
            loadingStates.remove(loadingKeyWithUser);
        }

        // The comments are stored on the detail record only if getCollege has one for this id; the
        // event is posted either way.
        CollegeDetailData college = getCollege(collegeID);
        if(college != null){

            college.collegecomment = data;
        }

        EventBus.getDefault().post(LoadCollegeCommentsCompletedEvent.build(collegeID, data));
    }

    protected void onLoadCollegeCommentsError(final int collegeID, final VolleyError error){

        if(loadingStates != null){

            String loadingKeyWithUser = getCollegeCommentsKey(collegeID);
            loadingStates.remove(loadingKeyWithUser);
        }

        // Only the college id goes into the event; the VolleyError is not passed on.
        EventBus.getDefault().post(LoadCollegeCommentsErrorEvent.build(collegeID));
    }

    protected void onLoadCollegeLinesComplete(final int collegeID, final int subjectID, final CollegeLines data){

        if(loadingStates != null){

            String loadingKeyWithUser = getCollegeLinesKey(collegeID, subjectID);
            loadingStates.remove(loadingKeyWithUser);
        }

        // A subject id other than 1 or 2 stores nothing on the record, but the completed event is
        // still posted.
        CollegeDetailData college = getCollege(collegeID);
        if(college != null){

            // subject 1 holds the arts lines, subject 2 the science lines
            if(subjectID == 1) {
                college.artLines = data;
            }
            else if(subjectID == 2){
                college.scienceLines = data;
            }
        }

        EventBus.getDefault().post(LoadCollegeLinesCompleteEvent.build(collegeID, subjectID, data));
    }

    protected void onLoadCollegeLinesError(final int collegeID, final int subjectID,  final VolleyError error){

        if(loadingStates != null){

            String loadingKeyWithUser = getCollegeLinesKey(collegeID, subjectID);
            loadingStates.remove(loadingKeyWithUser);
        }

        // The event carries the college and subject ids so subscribers can match it to their
        // request; the VolleyError is dropped.
        EventBus.getDefault().post(LoadCollegeLinesErrorEvent.build(collegeID, subjectID));
    }

    /**
     * Resets the shared singleton through the holder, which is not necessarily this object.
     * Afterwards getInstance returns a different instance.
     */
    public void reset(){

        CollegeDetailModelHolder.reset();
    }
}
