package com.mathworks.messageservice;

/** The message service that MessageServiceFactory hands out as a singleton. */
public interface MessageService {
}
