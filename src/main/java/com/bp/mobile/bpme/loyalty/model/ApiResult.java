package com.bp.mobile.bpme.loyalty.model;

/** A loyalty card call's answer: a failure carries the service's code. */
public abstract class ApiResult {
    public static final class Failure extends ApiResult {
        private final int code;

        public Failure(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
