/*
 * Gson-mapped reply carrying a status string, a recaptcha flag and a token.
 */
package com.renvotix.riachat.response.messages;

public class TokenResponse {

    public String status;

    public boolean recaptcha;

    public String token;
}
