package com.veltazo;

public final class R {
  private R() {
  }
}
