package com.branomex.util;

public final class R {
}
