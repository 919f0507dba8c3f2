package com.lanrelix.shortstories.model;

/**
 * Reply of register_device.php; nothing reads it.
 */
public class RegistrationPojo {
}
