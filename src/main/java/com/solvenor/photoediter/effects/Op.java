package com.solvenor.photoediter.effects;

import android.graphics.Color;

import com.solvenor.photoediter.AnchorPoint;

import java.util.Arrays;

/**
 * A pixel operation of the effects on one frame (ARGB pixels, row by row), with its parameters in
 * p, which the sliders set. Sizes and spans are fractions of the frame's longer side, so an effect
 * looks alike at any image size. The factories below are the operations the effects share.
 */
abstract class Op {
    final float[] p;

    Op(float... p) {
        this.p = p;
    }

    /** The frame's pixels after the operation; the array given may be changed and returned. */
    abstract int[] apply(int[] px, int w, int h);

    // ---- colour, pixel by pixel

    /** The colour of one pixel from its channels (r, g, b). */
    interface Colour {
        int map(int a, float r, float g, float b, float[] p);
    }

    static Op colour(Colour colour, float... params) {
        return new Op(params) {
            @Override
            int[] apply(int[] px, int w, int h) {
                for (int i = 0; i < px.length; i++) {
                    int c = px[i];
                    px[i] = colour.map(c >>> 24, (c >> 16) & 255, (c >> 8) & 255, c & 255, p);
                }
                return px;
            }
        };
    }

    static Op contrast(float factor) {
        return colour((a, r, g, b, p) -> argb(a, (r - 128) * p[0] + 128, (g - 128) * p[0] + 128, (b - 128) * p[0] + 128), factor);
    }

    static Op brightness(float shift) {
        return colour((a, r, g, b, p) -> argb(a, r + p[0] * 255, g + p[0] * 255, b + p[0] * 255), shift);
    }

    static Op exposure(float stops) {
        return colour((a, r, g, b, p) -> {
            float gain = (float) Math.pow(2, p[0]);
            return argb(a, r * gain, g * gain, b * gain);
        }, stops);
    }

    static Op posterize(float levels) {
        return colour((a, r, g, b, p) -> {
            float steps = Math.max(2, Math.round(p[0])) - 1;
            return argb(a, Math.round(r / 255 * steps) / steps * 255, Math.round(g / 255 * steps) / steps * 255,
                    Math.round(b / 255 * steps) / steps * 255);
        }, levels);
    }

    static Op invert() {
        return colour((a, r, g, b, p) -> argb(a, 255 - r, 255 - g, 255 - b));
    }

    static Op grayscale() {
        return colour((a, r, g, b, p) -> {
            float y = luma(r, g, b);
            return argb(a, y, y, y);
        });
    }

    static Op saturation(float factor) {
        return colour((a, r, g, b, p) -> {
            float y = luma(r, g, b);
            return argb(a, y + (r - y) * p[0], y + (g - y) * p[0], y + (b - y) * p[0]);
        }, factor);
    }

    static Op sepia(float amount) {
        return colour((a, r, g, b, p) -> argb(a,
                mix(r, .393f * r + .769f * g + .189f * b, p[0]),
                mix(g, .349f * r + .686f * g + .168f * b, p[0]),
                mix(b, .272f * r + .534f * g + .131f * b, p[0])), amount);
    }

    /** Turns the hues by degrees around the grey axis; grey stays grey. */
    static Op hue(float degrees) {
        return colour((a, r, g, b, p) -> {
            float c = (float) Math.cos(Math.toRadians(p[0]));
            float s = (float) Math.sin(Math.toRadians(p[0]));
            return argb(a,
                    r * (.213f + .787f * c - .213f * s) + g * (.715f - .715f * c - .715f * s) + b * (.072f - .072f * c + .928f * s),
                    r * (.213f - .213f * c + .143f * s) + g * (.715f + .285f * c + .140f * s) + b * (.072f - .072f * c - .283f * s),
                    r * (.213f - .213f * c - .787f * s) + g * (.715f - .715f * c + .715f * s) + b * (.072f + .928f * c + .072f * s));
        }, degrees);
    }

    /** Maps brightness onto a ramp from deep blue to warm yellow, mixed in by amount. */
    static Op colorMap(float amount) {
        return colour((a, r, g, b, p) -> {
            float t = luma(r, g, b) / 255;
            return argb(a, mix(r, 25 + 230 * t, p[0]), mix(g, 35 + 185 * t, p[0]), mix(b, 120 - 30 * t, p[0]));
        }, amount);
    }

    /** Ambient light: lifts the dark parts towards white, the more the darker they are. */
    static Op ambient(float amount) {
        return colour((a, r, g, b, p) -> {
            float lift = p[0] * (1 - luma(r, g, b) / 255);
            return argb(a, mix(r, 255, lift), mix(g, 255, lift), mix(b, 255, lift));
        }, amount);
    }

    // ---- colour by position

    /** Darkens towards the corners: fully from the centre's radius (0..1 of the half diagonal) on. */
    static Op vignette(float strength, float radius) {
        return new Op(strength, radius) {
            @Override
            int[] apply(int[] px, int w, int h) {
                float cx = w / 2f;
                float cy = h / 2f;
                float corner = (float) Math.hypot(cx, cy);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        float d = (float) Math.hypot(x + .5f - cx, y + .5f - cy) / corner;
                        float t = Math.max(0, Math.min(1, (d - p[1]) / (1 - p[1])));
                        px[y * w + x] = scale(px[y * w + x], 1 - p[0] * t * t * (3 - 2 * t));
                    }
                }
                return px;
            }
        };
    }

    /** Film grain: the same noise on each re-render, added to every channel alike. */
    static Op grain(float amount) {
        return new Op(amount) {
            @Override
            int[] apply(int[] px, int w, int h) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int n = x * 374761393 + y * 668265263;
                        n = (n ^ (n >>> 13)) * 1274126177;
                        float noise = (((n ^ (n >>> 16)) & 0xFFFF) / 32767.5f - 1) * p[0] * 255;
                        int c = px[y * w + x];
                        px[y * w + x] = argb(c >>> 24, ((c >> 16) & 255) + noise, ((c >> 8) & 255) + noise, (c & 255) + noise);
                    }
                }
                return px;
            }
        };
    }

    /** Ink lines on white: one diagonal set more for each darker band, spacing apart. */
    static Op crosshatch(float spacing) {
        return new Op(spacing) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int s = Math.max(3, span(p[0], w, h));
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = px[y * w + x];
                        float l = luma((c >> 16) & 255, (c >> 8) & 255, c & 255) / 255;
                        boolean ink = l < .9f && (x + y) % s == 0 || l < .7f && Math.floorMod(x - y, s) == 0
                                || l < .5f && (x + y + s / 2) % s == 0 || l < .3f && Math.floorMod(x - y - s / 2, s) == 0;
                        px[y * w + x] = ink ? c & 0xFF000000 : c | 0xFFFFFF;
                    }
                }
                return px;
            }
        };
    }

    // ---- neighbourhoods

    static Op blur(float radius) {
        return new Op(radius) {
            @Override
            int[] apply(int[] px, int w, int h) {
                return boxBlur(px, w, h, span(p[0], w, h));
            }
        };
    }

    /** A blurred copy laid over the frame in screen mode, at strength. */
    static Op glow(float radius, float strength) {
        return new Op(radius, strength) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int[] halo = boxBlur(px, w, h, span(p[0], w, h));
                for (int i = 0; i < px.length; i++) {
                    int c = px[i];
                    int o = halo[i];
                    px[i] = argb(c >>> 24, screen((c >> 16) & 255, ((o >> 16) & 255) * p[1]),
                            screen((c >> 8) & 255, ((o >> 8) & 255) * p[1]), screen(c & 255, (o & 255) * p[1]));
                }
                return px;
            }
        };
    }

    /** Unsharp mask: each pixel pushed away from its neighbours' mean by amount. */
    static Op sharpen(float amount) {
        return new Op(amount) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int[] mean = boxBlur(px, w, h, 1);
                for (int i = 0; i < px.length; i++) {
                    int c = px[i];
                    int m = mean[i];
                    px[i] = argb(c >>> 24, away((c >> 16) & 255, (m >> 16) & 255, p[0]),
                            away((c >> 8) & 255, (m >> 8) & 255, p[0]), away(c & 255, m & 255, p[0]));
                }
                return px;
            }
        };
    }

    /** Edges (Sobel) in white on black, brighter by strength. */
    static Op edge(float strength) {
        return new Op(strength) {
            @Override
            int[] apply(int[] px, int w, int h) {
                float[] edges = sobel(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    float v = edges[i] * p[0] * 255;
                    px[i] = argb(px[i] >>> 24, v, v, v);
                }
                return px;
            }
        };
    }

    /** Edges as grey strokes on white paper, darker by strength. */
    static Op sketch(float strength) {
        return new Op(strength) {
            @Override
            int[] apply(int[] px, int w, int h) {
                float[] edges = sobel(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    float v = 255 - edges[i] * p[0] * 255;
                    px[i] = argb(px[i] >>> 24, v, v, v);
                }
                return px;
            }
        };
    }

    /** Cartoon outline: black where an edge passes threshold, elsewhere the colours in 8 levels. */
    static Op outline(float threshold) {
        return new Op(threshold) {
            private final Op levels = posterize(8);

            @Override
            int[] apply(int[] px, int w, int h) {
                float[] edges = sobel(px, w, h);
                levels.apply(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    if (edges[i] > p[0]) {
                        px[i] &= 0xFF000000;
                    }
                }
                return px;
            }
        };
    }

    /** Grey relief lit from the top left, deeper by strength. */
    static Op emboss(float strength) {
        return new Op(strength) {
            @Override
            int[] apply(int[] px, int w, int h) {
                float[] l = lumas(px);
                int[] out = new int[px.length];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        float v = 128 + (l[at(x + 1, y + 1, w, h)] - l[at(x - 1, y - 1, w, h)]) * p[0];
                        out[y * w + x] = argb(px[y * w + x] >>> 24, v, v, v);
                    }
                }
                return out;
            }
        };
    }

    /** Pencil drawing: the grey image colour-dodged with its blurred negative (radius). */
    static Op pencil(float radius) {
        return new Op(radius) {
            @Override
            int[] apply(int[] px, int w, int h) {
                float[] l = lumas(px);
                int[] negative = new int[px.length];
                for (int i = 0; i < px.length; i++) {
                    negative[i] = 255 - Math.round(l[i]);
                }
                int[] soft = boxBlur(negative, w, h, span(p[0], w, h));
                for (int i = 0; i < px.length; i++) {
                    float v = Math.min(255, l[i] * 255 / Math.max(1, 255 - (soft[i] & 255)));
                    px[i] = argb(px[i] >>> 24, v, v, v);
                }
                return px;
            }
        };
    }

    // ---- blocks

    /** Square blocks of the given size, each the colour at its centre. */
    static Op pixelate(float size) {
        return new Op(size) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int s = span(p[0], w, h);
                int[] out = new int[px.length];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        out[y * w + x] = px[at(x / s * s + s / 2, y / s * s + s / 2, w, h)];
                    }
                }
                return out;
            }
        };
    }

    /** Tiles of the given size, each its area's mean colour, set in dark grout. */
    static Op mosaic(float size) {
        return new Op(size) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int s = Math.max(3, span(p[0], w, h));
                int[] out = new int[px.length];
                for (int ty = 0; ty < h; ty += s) {
                    for (int tx = 0; tx < w; tx += s) {
                        long[] sum = new long[4];
                        int n = 0;
                        for (int y = ty; y < Math.min(h, ty + s); y++) {
                            for (int x = tx; x < Math.min(w, tx + s); x++, n++) {
                                int c = px[y * w + x];
                                sum[0] += c >>> 24;
                                sum[1] += (c >> 16) & 255;
                                sum[2] += (c >> 8) & 255;
                                sum[3] += c & 255;
                            }
                        }
                        int tile = argb((int) (sum[0] / n), sum[1] / n, sum[2] / n, sum[3] / n);
                        for (int y = ty; y < Math.min(h, ty + s); y++) {
                            for (int x = tx; x < Math.min(w, tx + s); x++) {
                                out[y * w + x] = x == tx || y == ty ? scale(tile, .4f) : tile;
                            }
                        }
                    }
                }
                return out;
            }
        };
    }

    // ---- geometry: each pixel takes the colour from a source point; outside the frame is black

    /** Where a pixel's colour comes from: writes the source point of (x, y) into from. */
    interface Warp {
        void source(float x, float y, int w, int h, float[] p, float[] from);
    }

    static Op warp(Warp warp, float... params) {
        return new Op(params) {
            @Override
            int[] apply(int[] px, int w, int h) {
                int[] out = new int[px.length];
                float[] from = new float[2];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        warp.source(x + .5f, y + .5f, w, h, p, from);
                        int sx = (int) Math.floor(from[0]);
                        int sy = (int) Math.floor(from[1]);
                        out[y * w + x] = sx < 0 || sy < 0 || sx >= w || sy >= h ? Color.BLACK : px[sy * w + sx];
                    }
                }
                return out;
            }
        };
    }

    /** Turns the frame by degrees (clockwise) around its centre. */
    static Op rotate(float degrees) {
        return warp((x, y, w, h, p, from) -> turn(x, y, w / 2f, h / 2f, (float) -Math.toRadians(p[0]), from), degrees);
    }

    /** Twists the disc around the anchor by angle (radians) at its centre, less towards its rim. */
    static Op whirl(AnchorPoint anchor, float angle) {
        return warp((x, y, w, h, p, from) -> {
            float cx = p[0] * w;
            float cy = p[1] * h;
            float radius = p[2] * Math.min(w, h);
            float t = Math.max(0, 1 - (float) Math.hypot(x - cx, y - cy) / radius);
            turn(x, y, cx, cy, p[3] * t * t, from);
        }, anchor.getPosition().x, anchor.getPosition().y, anchor.getSize(), angle);
    }

    /** Magnifies the disc around the anchor (its size the radius, its scale the strength). */
    static Op bulge(AnchorPoint anchor) {
        return warp((x, y, w, h, p, from) -> {
            float cx = p[0] * w;
            float cy = p[1] * h;
            float radius = p[2] * Math.min(w, h);
            float d = (float) Math.hypot(x - cx, y - cy);
            float k = d < radius ? 1 - (radius - d) / radius * p[3] : 1;
            from[0] = cx + (x - cx) * k * k;
            from[1] = cy + (y - cy) * k * k;
        }, anchor.getPosition().x, anchor.getPosition().y, anchor.getSize(), anchor.getScale());
    }

    // ---- helpers

    static int argb(int a, float r, float g, float b) {
        return a << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    static float luma(float r, float g, float b) {
        return .299f * r + .587f * g + .114f * b;
    }

    private static float[] lumas(int[] px) {
        float[] l = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            l[i] = luma((px[i] >> 16) & 255, (px[i] >> 8) & 255, px[i] & 255);
        }
        return l;
    }

    private static float mix(float from, float to, float t) {
        return from + (to - from) * t;
    }

    private static float screen(float base, float light) {
        return 255 - (255 - base) * (255 - Math.min(255, light)) / 255;
    }

    private static float away(float v, float mean, float amount) {
        return v + (v - mean) * amount;
    }

    private static int scale(int c, float f) {
        return argb(c >>> 24, ((c >> 16) & 255) * f, ((c >> 8) & 255) * f, (c & 255) * f);
    }

    /** A span given as a fraction of the frame's longer side, in whole pixels (at least 1). */
    private static int span(float fraction, int w, int h) {
        return Math.max(1, Math.round(fraction * Math.max(w, h)));
    }

    /** The index of (x, y), clamped into the frame. */
    private static int at(int x, int y, int w, int h) {
        return Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x));
    }

    private static void turn(float x, float y, float cx, float cy, float radians, float[] to) {
        float c = (float) Math.cos(radians);
        float s = (float) Math.sin(radians);
        to[0] = cx + (x - cx) * c - (y - cy) * s;
        to[1] = cy + (x - cx) * s + (y - cy) * c;
    }

    /** Sobel edge strength of each pixel's brightness: 0 on flat areas, about 1 on a full step. */
    private static float[] sobel(int[] px, int w, int h) {
        float[] l = lumas(px);
        float[] edges = new float[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float gx = l[at(x + 1, y - 1, w, h)] + 2 * l[at(x + 1, y, w, h)] + l[at(x + 1, y + 1, w, h)]
                        - l[at(x - 1, y - 1, w, h)] - 2 * l[at(x - 1, y, w, h)] - l[at(x - 1, y + 1, w, h)];
                float gy = l[at(x - 1, y + 1, w, h)] + 2 * l[at(x, y + 1, w, h)] + l[at(x + 1, y + 1, w, h)]
                        - l[at(x - 1, y - 1, w, h)] - 2 * l[at(x, y - 1, w, h)] - l[at(x + 1, y - 1, w, h)];
                edges[y * w + x] = (float) Math.hypot(gx, gy) / 1020;
            }
        }
        return edges;
    }

    /** Box blur of the given radius, a pass along the rows and one down the columns. */
    private static int[] boxBlur(int[] px, int w, int h, int r) {
        int[] rows = new int[px.length];
        int[] out = new int[px.length];
        boxPass(px, rows, w, h, r, 1, w);
        boxPass(rows, out, h, w, r, w, 1);
        return out;
    }

    /** Lines of n pixels, step apart, the lines lineStep apart; sums run, edges clamp. */
    private static void boxPass(int[] src, int[] dst, int n, int lines, int r, int step, int lineStep) {
        int size = 2 * r + 1;
        int[] sum = new int[4];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            Arrays.fill(sum, 0);
            for (int i = -r; i <= r; i++) {
                add(sum, src[base + Math.max(0, Math.min(n - 1, i)) * step], 1);
            }
            for (int i = 0; i < n; i++) {
                dst[base + i * step] = sum[0] / size << 24 | sum[1] / size << 16 | sum[2] / size << 8 | sum[3] / size;
                add(sum, src[base + Math.max(0, i - r) * step], -1);
                add(sum, src[base + Math.min(n - 1, i + r + 1) * step], 1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 255);
        sum[2] += sign * ((c >> 8) & 255);
        sum[3] += sign * (c & 255);
    }
}
