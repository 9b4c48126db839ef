package com.telnono.arch.base.impl;

/**
 * Functions shared by the service bases: broadcast registration, messages and toasts.
 */
public interface BaseServiceInterface extends BaseMessageInterface {
}
