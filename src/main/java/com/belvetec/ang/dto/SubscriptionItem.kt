package com.belvetec.ang.dto

/** A server subscription. */
class SubscriptionItem
