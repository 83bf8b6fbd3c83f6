package com.alibaba.ailabs.ar.request;

import java.io.IOException;

/**
 * A request to the AR detect service: where it goes and how it is posted.
 */
public interface ArHttpRequest {
    String GetUrl();

    String doPost() throws IOException;
}
