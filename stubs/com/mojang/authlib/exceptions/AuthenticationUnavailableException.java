// Stand-in for authlib's outage error.
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends Exception {
}
