package com.pelvenex.exify;

public final class R {
  private R() {
  }
}
