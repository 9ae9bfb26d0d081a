package app.sms;

/**
 * The SMS Retriever result callback between the binder stub and its task-completing form: the stub
 * takes every instance for one (SmsRetrieverTaskCallback).
 */
public abstract class SmsRetrieverResultCallbackBase extends SmsRetrieverCallbackStub {
}
