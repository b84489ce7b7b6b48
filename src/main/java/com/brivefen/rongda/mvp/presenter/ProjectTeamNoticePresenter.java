/*
 * Sends project team notice requests through the Retrofit APIDoc service on an io thread and
 * delivers each answer to ProjectTeamNoticeView on the main thread. Every public method hands its
 * call to one of two request overloads: the message list answer arrives as a typed bean, and the
 * others arrive as String and are parsed to a fastjson JSONObject first. Each answer's status and
 * message go to ExceptionErrorFactory, where a null result means success and any returned
 * Throwable goes to the view's error callback. All subscriptions collect in one
 * CompositeDisposable, which detachView disposes.
 */
package com.brivefen.rongda.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.mvp.factory.ExceptionErrorFactory;
import com.brivefen.rongda.mvp.interfaces.APIDoc;
import com.brivefen.rongda.mvp.interfaces.ProjectTeamNoticeView;
import com.brivefen.rongda.mvp.params.AgreeJoinPiOrProjParams;
import com.brivefen.rongda.mvp.params.GetFileParentIdParams;
import com.brivefen.rongda.mvp.params.ProjectTeamNoticeParams;
import com.brivefen.rongda.mvp.params.UpdateAllMsgStatusParams;
import com.brivefen.rongda.mvp.params.UpdateMsgStatusParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：项目团队通知的请求，经APIDoc发出；应答的status经ExceptionErrorFactory判定，成功或错误交给ProjectTeamNoticeView
 */
public class ProjectTeamNoticePresenter
{
    private final ProjectTeamNoticeView view;
    private final APIDoc apiDoc = YunXZApplication.getInstance().getRetrofit().create(APIDoc.class);
    /**
     * Holds every live request so that detachView can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ProjectTeamNoticePresenter(ProjectTeamNoticeView view)
    {
        this.view = view;
    }

    public void getPiMsgList(ProjectTeamNoticeParams params)
    {
        // The list answer is already a bean, so its status and message fields are read directly
        // instead of parsing JSON.
        request(apiDoc.postProjectTeamNoticeData(params.getProjectTeamNoticeParams()), bean -> error(bean.status, bean.message),
                view::getPiMsgListNetSuccessData, view::getPiMsgListNetWorkError);
    }

    public void getPiFileParent(GetFileParentIdParams params)
    {
        request(apiDoc.postFileParentIdData(params.getFileParentIdParams()), view::getPiFileParentNetSuccessData, view::getPiFileParentNetWorkError);
    }

    public void agreeJoinPiOrProj(AgreeJoinPiOrProjParams params)
    {
        request(apiDoc.postAgreeJoinPiOrProjData(params.getAgreeJoinPiOrProjParams()), view::agreeJoinPiOrProjDataNetSuccessData, view::agreeJoinPiOrProjNetWorkError);
    }

    public void updateAllMsgStatus(UpdateAllMsgStatusParams params)
    {
        request(apiDoc.postUpdateAllMsgStatusData(params.getUpdateAllMsgStatusParams()), view::updateAllMsgStatusNetSuccessData, view::updateAllMsgStatusNetWorkError);
    }

    public void updateMsgStatus(UpdateMsgStatusParams params)
    {
        request(apiDoc.postUpdateMsgStatusData(params.getUpdateMsgStatusParams()), view::updateMsgStatusNetSuccessData, view::updateMsgStatusNetWorkError);
    }

    /**
     * 页面关闭时取消未完成的请求
     */
    public void detachView()
    {
        // Once disposed, a CompositeDisposable also disposes anything added later, so a request
        // started after this call is cancelled at once.
        disposables.dispose();
    }

    private Throwable error(String status, String message)
    {
        return ExceptionErrorFactory.getInstance().getThrowable(status, message);
    }

    private void request(Observable<String> call, Consumer<JSONObject> success, Consumer<Throwable> failure)
    {
        // Parses the String body with fastjson, then reads its status and message keys for the
        // generic overload.
        request(call.map(JSON::parseObject), answer -> error(answer.getString("status"), answer.getString("message")), success, failure);
    }

    /**
     * 在io线程请求，主线程回调：status为"200"时success，否则或请求失败时failure
     */
    private <T> void request(Observable<T> call, Function<T, Throwable> status, Consumer<T> success, Consumer<Throwable> failure)
    {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
            // A null Throwable from the status function means success; network or parse errors
            // never reach this point and go to failure through the error consumer.
            Throwable e = status.apply(answer);
            if (e == null)
            {
                success.accept(answer);
            } else
            {
                failure.accept(e);
            }
        }, failure));
    }
}
