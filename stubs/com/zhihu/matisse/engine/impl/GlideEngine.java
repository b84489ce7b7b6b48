// Stand-in for Matisse (com.zhihu.matisse), not served by Maven Central: its Glide image engine.
// The system picker shows its own thumbnails, so this engine is only a token the pick is given.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
