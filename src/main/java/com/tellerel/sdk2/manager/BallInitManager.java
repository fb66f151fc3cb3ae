/*
 * Holds the floating-ball display data in one shared instance and pushes each change to registered
 * listeners. init fetches the data, stores it and notifies; five seconds later it drops the bubble
 * and notifies again. readBubble reports the current bubble as read and then drops it. A listener
 * added after the data has arrived receives it at once.
 */
package com.tellerel.sdk2.manager;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.BallInitBean;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BallInitManager {
    public static BallInitManager INSTANCE = new BallInitManager();

    private BallInitBean data;
    /**
     * Each request chain is kept so that a repeat call can dispose the previous one before
     * starting its own.
     */
    private Disposable initDisposable;
    private Disposable readBubbleDisposable;
    private final List<OnDataChangeListener> onDataChangeListeners = new ArrayList<>();

    private BallInitManager() {
    }

    public void init() {
        Map map = new HashMap<>();
        map.put("appid", KyzhSpDatas.APP_ID);
        map.put("t", RequestUtils.getTime());
        map.put("token", KyzhSpDatas.TOKEN);
        if (initDisposable != null) {
            initDisposable.dispose();
        }

        //浮游球显示数据
        initDisposable = NetCon.HttpQuery().initBall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe(ballInitBeanCode -> Maybe.<BallInitBean>create(emitter -> {
                    // This block runs on the main thread, so storing the data and notifying
                    // listeners happen there. A null payload completes the Maybe, which skips the
                    // delayed bubble reset.
                    BallInitBean bean = ballInitBeanCode.data;
                    if (bean != null) {
                        data = bean;
                        notifyDataChange();
                        emitter.onSuccess(bean);
                    } else {
                        emitter.onComplete();
                    }
                }))
                .delay(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ballInitBean -> {
                    // The bean here is the same object stored in data, so clearing its bubble
                    // changes the shared data. The delay runs off the main thread, which is why
                    // observeOn appears a second time before this.
                    ballInitBean.bubble = null;
                    notifyDataChange();
                }, Throwable::printStackTrace);
    }

    public void addOnDataChangeListener(OnDataChangeListener listener) {
        // A listener added after the data has arrived is called once immediately, then again on
        // each later change.
        if (data != null) {
            listener.onDataChange(data);
        }
        onDataChangeListeners.add(listener);
    }

    public void removeOnDataChangeListener(OnDataChangeListener listener) {
        onDataChangeListeners.remove(listener);
    }

    /**
     * The id lookup and the request run on the io scheduler, and the result is handled on the main
     * thread. If the bubble is already null, the id lookup fails and the error handler only prints
     * the stack trace, so no request is sent.
     */
    public void readBubble() {
        if (readBubbleDisposable != null) {
            readBubbleDisposable.dispose();
        }
        //浮游球气泡点击已读
        readBubbleDisposable = Single.just(data)
                .map(ballInitBean -> ballInitBean.bubble.id)
                .map(id -> {
                    Map formats = new HashMap<>();
                    formats.put("id", id);
                    formats.put("token", KyzhSpDatas.TOKEN);
                    formats.put("t", RequestUtils.getTime());
                    return formats;
                })
                .flatMap(map -> NetCon.HttpQuery().newsRead(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidCode -> {
                    // Any code other than 1 keeps the bubble and shows the server message.
                    if (voidCode.code != 1) {
                        ToastUtils.showL(KyzhSdk.Kyzhcontext, voidCode.message);
                        return;
                    }
                    data.bubble = null;
                    notifyDataChange();
                }, Throwable::printStackTrace);
    }

    private void notifyDataChange() {
        // Nothing is sent until data exists. Listeners are called in the order they were added.
        if (data == null) return;
        for (OnDataChangeListener listener : onDataChangeListeners) {
            listener.onDataChange(data);
        }
    }

    public interface OnDataChangeListener {
        void onDataChange(BallInitBean data);
    }
}
