/*
 * Supplies RxJava 2 transformers for the Flowables that RetrofitHelper returns. One sets the
 * threads; the others check server responses. A response passes only when its code equals
 * ApiConstants.RESPONSE_SUCCESS, and any other code becomes an ApiException carrying the
 * response's code and message. Passing results are re-emitted through single-item Flowables built
 * by the private create helpers.
 */
package com.velmemex.driver.model.http;

import com.velmemex.driver.model.http.exception.ApiException;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonHttpResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：服务器响应结果处理
 */

public class RxUtil {

    // 统一线程处理
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(@NonNull Flowable<T> upstream) {
                // subscribeOn runs the upstream subscription, and so the request itself, on the io
                // pool. observeOn then delivers each result on the Android main thread, so
                // subscriber callbacks can touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps a CommonHttpResponse to its data. A success code with null data also becomes an
     * ApiException, which then carries the success code, so createData is never handed null.
     */
    public static <T> FlowableTransformer<CommonHttpResponse<T>, T> handleCommonResult() {
        return new FlowableTransformer<CommonHttpResponse<T>, T>() {
            @Override
            public Flowable<T> apply(@NonNull Flowable<CommonHttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<CommonHttpResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(@NonNull CommonHttpResponse<T> tBaseResponse) {
                        if (tBaseResponse.getCode() == ApiConstants.RESPONSE_SUCCESS) {
                            if (tBaseResponse.getData() != null) {
                                return createData(tBaseResponse.getData());
                            } else {
                                return Flowable.error(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMessage()));
                            }
                        } else {
                            return Flowable.error(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMessage()));
                        }
                    }
                });
            }
        };
    }

    /**
     * The checks and results are identical, step for step, to handleCommonResult.
     */
    public static <T> FlowableTransformer<CommonHttpResponse<T>, T> handleLoginResult() {
        return new FlowableTransformer<CommonHttpResponse<T>, T>() {
            @Override
            public Flowable<T> apply(@NonNull Flowable<CommonHttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<CommonHttpResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(@NonNull CommonHttpResponse<T> tBaseResponse) {
                        if (tBaseResponse.getCode() == ApiConstants.RESPONSE_SUCCESS) {
                            if (tBaseResponse.getData() != null) {
                                return createData(tBaseResponse.getData());
                            } else {
                                return Flowable.error(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMessage()));
                            }
                        } else {
                            return Flowable.error(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMessage()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Checks only the code. A success response is emitted whole, and its data is never inspected.
     */
    public static FlowableTransformer<BaseResponse, BaseResponse> handleBaseResult() {
        return new FlowableTransformer<BaseResponse, BaseResponse>() {
            @Override
            public Flowable<BaseResponse> apply(@NonNull Flowable<BaseResponse> upstream) {
                return upstream.flatMap(new Function<BaseResponse, Flowable<BaseResponse>>() {
                    @Override
                    public Flowable<BaseResponse> apply(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.getCode() == ApiConstants.RESPONSE_SUCCESS) {
                            return createBaseData(baseResponse);
                        } else {
                            return Flowable.error(new ApiException(baseResponse.getCode(), baseResponse.getMessage()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits the given value once and then completes. An exception thrown while emitting is passed
     * on as onError. BUFFER keeps the single item until the subscriber requests it.
     */
    private static <T> Flowable<T> createBaseData (final T response) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        },BackpressureStrategy.BUFFER);
    }

    /**
     * Builds the same single-emit Flowable as createBaseData, used here for the unwrapped data
     * value.
     */
    private static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }
}
