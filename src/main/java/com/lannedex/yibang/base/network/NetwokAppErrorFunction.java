/*
 * Builds functions for Observable.flatMap that check a ResponseData code. Code 0, plus any codes
 * the caller allows, passes through as a one-item Observable. Other responses either throw
 * YiBangErrorException, which ends the stream with onError, or become an empty Observable that
 * completes without emitting.
 */
package com.lannedex.yibang.base.network;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class NetwokAppErrorFunction {
    public static <T extends ResponseData> Function<T, Observable<T>> throwOnAppError() {
        // No codes are passed, so allowedCodes is a zero-length array.
        return throwOnAppErrorUnless();
    }

    public static <T extends ResponseData> Function<T, Observable<T>> create() {
        // Identical to throwOnAppError; both build the same check.
        return throwOnAppErrorUnless();
    }

    public static <T extends ResponseData> Function<T, Observable<T>> throwOnAppErrorUnless(Integer... allowedCodes) {
        return new Function<T, Observable<T>>() {
            @Override
            public Observable<T> apply(@NonNull T data) throws Exception {
                return checkAppError(data);
            }

            public Observable<T> checkAppError(@NonNull T data) throws Exception {
                // With allowed codes, e.g. throwOnAppErrorUnless(-4), a response with code -4
                // passes if NumberUtils.contains finds that code in the array; code 0 passes as
                // well.
                if (CollectionUtils.hasElements(allowedCodes)) {
                    if (data != null && (data.getCode() == 0 || NumberUtils.contains(data.getCode(), allowedCodes)))
                        return Observable.just(data);
                } else {
                    if (data != null && data.getCode() == 0)
                        return Observable.just(data);
                }

                // Also reached for a null response; the exception then reports code -1 and an
                // empty message.
                throw new YiBangErrorException(data);
            }
        };
    }

    public static <T extends ResponseData> Function<T, Observable<T>> skipOnAppError() {
        return skipOnAppErrorUnless();
    }

    /**
     * Same acceptance rule as throwOnAppErrorUnless, but a rejected or null response becomes
     * Observable.empty() instead of throwing.
     */
    public static <T extends ResponseData> Function<T, Observable<T>> skipOnAppErrorUnless(Integer... allowedCodes) {
        return new Function<T, Observable<T>>() {
            @Override
            public Observable<T> apply(@NonNull T data) throws Exception {
                return checkAppError(data);
            }

            // Unlike the throwing variant, a rejected response is dropped: downstream onNext and
            // onError are never called and only onComplete runs.
            public Observable<T> checkAppError(@NonNull T data) throws Exception {
                if (CollectionUtils.hasElements(allowedCodes)) {
                    if (data != null && (data.getCode() == 0 || NumberUtils.contains(data.getCode(), allowedCodes))) {
                        return Observable.just(data);
                    } else {
                        return Observable.empty();
                    }
                } else {
                    if (data != null && data.getCode() == 0) {
                        return Observable.just(data);
                    } else {
                        return Observable.empty();
                    }
                }
            }
        };
    }
}
