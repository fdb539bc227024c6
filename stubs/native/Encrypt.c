/*
 * STAND-IN for the app's native library "Encrypt" (libEncrypt.so, not part of this project).
 * SecurityImpl.encryptContent(source, type): the request-body signature put into the "token"
 * header. This stand-in returns the lowercase hex SHA-256 digest of the UTF-8 body (type unused).
 * Built by scripts/prepare.sh with the machine's gcc into target/native.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

static const uint32_t K[64] = {
    0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,0xd807aa98,0x12835b01,
    0x243185be,0x550c7dc3,0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,
    0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,
    0x06ca6351,0x14292967,0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,
    0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,0x19a4c116,0x1e376c08,
    0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,
    0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2};
#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(uint32_t h[8], const unsigned char *p) {
    uint32_t w[64], a[8], i;
    for (i = 0; i < 16; i++) w[i] = (uint32_t)p[4*i] << 24 | p[4*i+1] << 16 | p[4*i+2] << 8 | p[4*i+3];
    for (i = 16; i < 64; i++)
        w[i] = w[i-16] + (ROR(w[i-15], 7) ^ ROR(w[i-15], 18) ^ (w[i-15] >> 3)) + w[i-7]
             + (ROR(w[i-2], 17) ^ ROR(w[i-2], 19) ^ (w[i-2] >> 10));
    memcpy(a, h, sizeof a);
    for (i = 0; i < 64; i++) {
        uint32_t t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K[i] + w[i];
        uint32_t t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
        memmove(a + 1, a, 7 * sizeof(uint32_t));
        a[4] += t1; a[0] = t1 + t2;
    }
    for (i = 0; i < 8; i++) h[i] += a[i];
}

JNIEXPORT jstring JNICALL Java_com_sydenex_owner_encrypt_SecurityImpl_encryptContent(JNIEnv *env, jclass cls, jstring source, jint type) {
    uint32_t h[8] = {0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19};
    unsigned char tail[128] = {0};
    char out[65];
    const char *s = source ? (*env)->GetStringUTFChars(env, source, NULL) : "";
    size_t n = strlen(s), i, r;
    for (i = 0; i + 64 <= n; i += 64) block(h, (const unsigned char *)s + i);
    r = n - i;
    memcpy(tail, s + i, r);
    tail[r] = 0x80;
    size_t len = r < 56 ? 64 : 128;
    uint64_t bits = (uint64_t)n * 8;
    for (i = 0; i < 8; i++) tail[len - 1 - i] = (unsigned char)(bits >> (8 * i));
    block(h, tail);
    if (len == 128) block(h, tail + 64);
    for (i = 0; i < 32; i++) {
        static const char hex[] = "0123456789abcdef";
        unsigned char b = (unsigned char)(h[i / 4] >> (24 - 8 * (i % 4)));
        out[2*i] = hex[b >> 4]; out[2*i+1] = hex[b & 15];
    }
    out[64] = 0;
    if (source) (*env)->ReleaseStringUTFChars(env, source, s);
    return (*env)->NewStringUTF(env, out);
}
