// Stand-in for Firebase's Qualified: a key naming one component (equal only to itself).
package com.google.firebase.components;

public final class Qualified<T> {
}
