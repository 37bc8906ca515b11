package com.mathworks.messageservice;

/** The opaque message service that MessageServiceFactory hands out as a singleton. */
public interface MessageServiceOpaque {
}
