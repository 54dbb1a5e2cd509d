// Stands in for Firebase's database error (a type for ValueEventListener.onCancelled).
package com.google.firebase.database;

public class DatabaseError {
}
