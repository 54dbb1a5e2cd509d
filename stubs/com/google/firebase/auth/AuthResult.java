// Stands in for Firebase's sign-in result (the callers use it as a type only).
package com.google.firebase.auth;

public class AuthResult {
}
