package com.example.taodousdk.okdownload.core.cause;

/**
 * 下载任务结束的原因
 */
public enum EndCause {
    COMPLETED,
    ERROR
}
