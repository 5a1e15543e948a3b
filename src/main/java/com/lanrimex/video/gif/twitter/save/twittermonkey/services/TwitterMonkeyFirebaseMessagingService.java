/*
 * Firebase messaging service whose overrides are empty. Received push messages and newly issued
 * tokens are accepted and then ignored.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import messages.PushMessage;

public final class TwitterMonkeyFirebaseMessagingService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(PushMessage message) {
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
    }
}
