#!/usr/bin/env python3
# Stand-in for the app's server, written for tests and runs; it is NOT part of the app.
# Serves the watch API (WatchApi.kt), the player API (player_api.php, Xtream style), the shorts
# API (ShortsApi.kt), stream URLs, placeholder images and one small media clip, all computed
# from the files in stubs/data. Python 3 standard library only.
# Start: python3 stubs/server.py --port 0   (prints "PORT <n>" once listening; 127.0.0.1 only)
import argparse, base64, calendar, collections, functools, json, os, re, secrets, struct
import sys, threading, time, unicodedata, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def media(name):
    with open(os.path.join(DATA, "media", name), "rb") as f:
        return f.read()


ACCOUNTS = {a["username"]: a for a in load("accounts.json")["accounts"]}
CAT = load("catalog.json")
MOVIES = {m["id"]: m for m in CAT["movies"]}
SERIES = {s["id"]: s for s in CAT["series"]}
LIVE = {c["id"]: c for c in CAT["live"]}
SHORTS = {s["id"]: s for s in CAT["shorts"]}
WSERIES = {s["id"]: s for s in CAT["watchSeries"]}
SEGS = [media("seg0.ts"), media("seg1.ts")]   # 2 s HLS segments; joined they are the .ts clip
CLIP = {"mp4": media("clip.mp4"), "mkv": media("clip.mkv"), "ts": b"".join(SEGS)}
LOOPS = 1          # --long: the clip six times (24 s), so that saved points and resume can be seen
CTYPE = {"mp4": "video/mp4", "mkv": "video/x-matroska", "ts": "video/mp2t",
         "m3u8": "application/vnd.apple.mpegurl", "vtt": "text/vtt; charset=utf-8", "png": "image/png"}
START = int(time.time())
TOKEN_TTL, MAX_FAILS, LOCKOUT = 3600, 5, 60

LOCK = threading.Lock()
TOKENS = {}        # token -> (username, expires_at)
FAILS = {}         # username -> [failures in a row, locked_until]
ENTITLED = {}      # username or "*" -> {"tier", "hasActiveSub"}; set only by POST /_test/entitlements
HEARTBEATS = collections.deque(maxlen=100)


class HttpError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def norm(s):
    s = unicodedata.normalize("NFKD", s or "")
    return "".join(c for c in s if not unicodedata.combining(c)).lower().strip()


def slug(s):
    return re.sub(r"[^a-z0-9]+", "-", norm(s)).strip("-")


def epoch(date):
    return calendar.timegm(time.strptime(date, "%Y-%m-%d"))


def hms(secs):
    return "%02d:%02d:%02d" % (secs // 3600, secs % 3600 // 60, secs % 60)


def utc(ts):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(ts))


# ---- placeholder images: one solid colour per kind, tinted by the item key ----
IMG_KIND = {"poster": ((200, 300), (120, 40, 60)), "backdrop": ((320, 180), (30, 60, 110)),
            "still": ((160, 90), (40, 100, 70)), "icon": ((96, 96), (150, 110, 20))}


@functools.lru_cache(maxsize=256)
def png(kind, key):
    (w, h), rgb = IMG_KIND[kind]
    tint = zlib.crc32(key.encode()) % 64
    rgb = bytes(min(255, c + tint) for c in rgb)
    raw = (b"\x00" + rgb * w) * h

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


# ---- accounts, sessions, entitlements ----
def check_account(u, p):
    """401 on unknown user or wrong password, 403 for an inactive account."""
    a = ACCOUNTS.get(u or "")
    if a is None or a["password"] != p:
        raise HttpError(401, "invalid credentials")
    if a["status"].lower() != "active":
        raise HttpError(403, a["status"])
    return a


def login_attempt(u, p):
    """Returns the account, "bad" or "locked"; 5 failures in a row lock the username for LOCKOUT s."""
    now = time.time()
    with LOCK:
        f = FAILS.get(u)
        if f and f[0] >= MAX_FAILS:
            if now < f[1]:
                return "locked"
            del FAILS[u]
        a = ACCOUNTS.get(u or "")
        if a is None or a["password"] != p:
            f = FAILS.setdefault(u, [0, 0])
            f[0] += 1
            f[1] = now + LOCKOUT
            return "bad"
        FAILS.pop(u, None)
        return a


def entitlements(user):
    with LOCK:
        return dict(ENTITLED.get(user) or ENTITLED.get("*") or {"tier": "fan", "hasActiveSub": False})


def paid(user):
    return bool(entitlements(user)["hasActiveSub"])


# ---- catalogue lookups ----
def short_episode(eid, need_lang=False):
    """'c1-e3' or 'c1-e3-pt' -> (short, number, lang|None); HttpError 404 when unknown."""
    m = re.fullmatch(r"(.+?)-e(\d+)(?:-([a-z]{2,3}))?", eid)
    s = SHORTS.get(m.group(1)) if m else None
    if not s or not 1 <= int(m.group(2)) <= s["episodes"] or (m.group(3) and m.group(3) not in s["langs"]):
        raise HttpError(404, "unknown episode")
    return s, int(m.group(2)), m.group(3)


def wseries_episode(eid):
    m = re.fullmatch(r"(.+?)-s(\d+)e(\d+)", eid)
    s = WSERIES.get(m.group(1)) if m else None
    if not s or not 1 <= int(m.group(2)) <= len(s["seasons"]) or not 1 <= int(m.group(3)) <= s["seasons"][int(m.group(2)) - 1]:
        raise HttpError(404, "unknown episode")
    return s


def xepisode(eid):
    """Player-API episode ids are series_id*1000 + season*100 + episode (201102 = 201 S1E2)."""
    s = SERIES.get(eid // 1000)
    season, ep = eid % 1000 // 100, eid % 100
    if not s or not 1 <= season <= len(s["seasons"]) or not 1 <= ep <= s["seasons"][season - 1]:
        raise HttpError(404, "unknown episode")
    return s


def page(items, limit, offset):
    return items[offset:offset + limit]


def facets(items, b):
    out = collections.OrderedDict()
    for s in items:
        f = out.setdefault(s["genre"], {"genre": s["genre"], "count": 0, "poster": b.img("poster", s["id"])})
        f["count"] += 1
    return list(out.values())


def surface(s):
    return {"NOVELASHORT": "novela", "DORAMASHORT": "dorama"}.get(s["provider"], "curta")


# ---- HLS and subtitles ----
def master_m3u8():
    return ('#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-STREAM-INF:BANDWIDTH=120000,RESOLUTION=160x90,'
            'CODECS="avc1.42c00a,mp4a.40.2"\nindex.m3u8\n').encode()


def media_m3u8():
    body = "#EXT-X-DISCONTINUITY\n".join(["".join("#EXTINF:2.000,\nseg%d.ts\n" % i for i in range(len(SEGS)))] * LOOPS)
    return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
            "#EXT-X-PLAYLIST-TYPE:VOD\n" + body + "#EXT-X-ENDLIST\n").encode()


def vtt(s, n, lang):
    if lang not in s["subs"]:
        raise HttpError(404, "no subtitles in " + lang)
    lines = {"pt": ("%s — Episódio %d", "Legenda de teste em português."),
             "en": ("%s — Episode %d", "Test subtitle in English.")}.get(lang, ("%s — %d", lang))
    return ("WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n" + lines[0] % (s["title"], n)
            + "\n\n00:00:02.000 --> 00:00:04.000\n" + lines[1] + "\n").encode()


ROUTES = []


def route(method, pattern):
    def deco(fn):
        ROUTES.append((method, re.compile(pattern + r"\Z"), fn))
        return fn
    return deco


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    verbose = False

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("%s\n" % (fmt % args))

    # -- plumbing --
    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_HEAD(self):
        self.dispatch("GET", head=True)

    def dispatch(self, method, head=False):
        self.head = head
        url = urlsplit(self.path)
        self.qs = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        n = int(self.headers.get("Content-Length") or 0)
        self.body = self.rfile.read(n) if n else b""
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        self.base = "http://" + host
        try:
            hits = [(fn, rx.match(url.path)) for m, rx, fn in ROUTES if rx.match(url.path) and m == method]
            if hits:
                fn, match = hits[0]
                return fn(self, *[g if g is None else unquote(g) for g in match.groups()])
            known = any(rx.match(url.path) for _, rx, _ in ROUTES)
            raise HttpError(405 if known else 404, "method not allowed" if known else "no such route")
        except HttpError as e:
            self.json({"error": e.msg}, e.code)
        except Exception as e:  # a bug in this stand-in: say so instead of dropping the connection
            self.json({"error": "stand-in server error: %r" % e}, 500)

    def send(self, code, data, ctype, headers=None):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if not self.head:
            self.wfile.write(data)

    def json(self, obj, code=200):
        self.send(code, json.dumps(obj, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def media(self, data, ext):
        """Serves bytes with HTTP Range support (single range)."""
        total, rng = len(data), (self.headers.get("Range") or "").strip()
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", rng)
        if m and (m.group(1) or m.group(2)):
            if m.group(1):
                a, b = int(m.group(1)), min(int(m.group(2)) if m.group(2) else total - 1, total - 1)
            else:
                a, b = max(total - int(m.group(2)), 0), total - 1
            if a >= total or a > b:
                return self.send(416, b"", CTYPE[ext], {"Content-Range": "bytes */%d" % total})
            return self.send(206, data[a:b + 1], CTYPE[ext],
                             {"Content-Range": "bytes %d-%d/%d" % (a, b, total), "Accept-Ranges": "bytes"})
        self.send(200, data, CTYPE[ext], {"Accept-Ranges": "bytes"})

    def hls(self, file, whole_ext=None):
        """file: master.m3u8 | index.m3u8 | segN.ts."""
        if file == "master.m3u8":
            return self.send(200, master_m3u8(), CTYPE["m3u8"])
        if file == "index.m3u8":
            return self.send(200, media_m3u8(), CTYPE["m3u8"])
        m = re.fullmatch(r"seg(\d+)\.ts", file)
        if m and int(m.group(1)) < len(SEGS):
            return self.media(SEGS[int(m.group(1))], "ts")
        raise HttpError(404, "no such media file")

    def read_json(self):
        try:
            obj = json.loads(self.body or b"null")
        except ValueError:
            raise HttpError(400, "body is not JSON")
        if not isinstance(obj, dict):
            raise HttpError(400, "body must be a JSON object")
        return obj

    def int_arg(self, name, default, lo=0, hi=1000):
        v = self.qs.get(name)
        if v in (None, ""):
            return default
        try:
            v = int(v)
        except ValueError:
            raise HttpError(400, name + " must be an integer")
        if not lo <= v <= hi:
            raise HttpError(400, "%s out of range" % name)
        return v

    def img(self, kind, key):
        return "%s/img/%s/%s.png" % (self.base, kind, quote(str(key)))

    def bearer_user(self):
        h = self.headers.get("Authorization") or ""
        if h[:7].lower() != "bearer ":
            raise HttpError(401, "missing bearer")
        with LOCK:
            e = TOKENS.get(h[7:].strip())
        if not e or e[1] < time.time():
            raise HttpError(401, "invalid or expired bearer")
        return e[0]

    # -- DTO builders --
    def short_dto(self, s):
        return {"id": s["id"], "title": s["title"], "poster": self.img("poster", s["id"]),
                "synopsis": s["synopsis"], "genre": s["genre"], "episodeCount": s["episodes"],
                "provider": s["provider"], "durationSec": s["sec"], "langs": s["langs"],
                "freeEpisodes": s["free"], "contentLandscape": bool(s.get("landscape"))}

    def short_card(self, s):
        return {"id": s["id"], "title": s["title"], "poster": self.img("poster", s["id"]), "genre": s["genre"],
                "episodeCount": s["episodes"], "tags": s["tags"], "langs": s["langs"],
                "contentLandscape": bool(s.get("landscape")), "surface": surface(s)}

    def series_card(self, s):
        return {"id": s["id"], "name": s["name"], "poster": self.img("poster", s["id"]), "audio": s["audio"],
                "genre": s["genre"], "country": s["country"], "rating": s["rating"], "year": s["year"],
                "description": s["plot"]}

    def user_info(self, a, u, p, auth):
        if not auth:
            return {"username": u, "password": p, "auth": 0, "status": None, "message": "invalid credentials"}
        return {"username": a["username"], "password": a["password"], "message": "", "auth": 1,
                "status": a["status"], "exp_date": str(START + a["expDays"] * 86400),
                "is_trial": "1" if a["isTrial"] else "0", "active_cons": "0",
                "created_at": str(START - 90 * 86400), "max_connections": str(a["maxConnections"]),
                "allowed_output_formats": ["m3u8", "ts"]}

    def vod(self, m):
        return {"num": list(MOVIES).index(m["id"]) + 1, "name": m["name"], "stream_type": "movie",
                "stream_id": m["id"], "stream_icon": self.img("poster", "m%d" % m["id"]), "rating": m["rating"],
                "rating_5based": round(float(m["rating"]) / 2, 1), "added": str(epoch(m["date"])),
                "releaseDate": m["date"], "category_id": m["cat"], "container_extension": m["ext"],
                "custom_sid": "", "direct_source": ""}

    def xseries(self, s):
        return {"num": list(SERIES).index(s["id"]) + 1, "name": s["name"], "series_id": s["id"],
                "cover": self.img("poster", "s%d" % s["id"]), "plot": s["plot"], "cast": s["cast"],
                "director": s["director"], "genre": s["genre"], "releaseDate": s["date"],
                "last_modified": str(epoch(s["date"])), "rating": s["rating"],
                "rating_5based": round(float(s["rating"]) / 2, 1),
                "backdrop_path": [self.img("backdrop", "s%d" % s["id"])], "youtube_trailer": "",
                "episode_run_time": "45", "category_id": s["cat"]}

    def live(self, c):
        return {"num": c["num"], "name": c["name"], "stream_type": "live", "stream_id": c["id"],
                "stream_icon": self.img("icon", "l%d" % c["id"]), "epg_channel_id": c["epg"] or None,
                "added": str(START - 86400), "category_id": c["cat"], "custom_sid": "", "tv_archive": 0,
                "direct_source": "", "tv_archive_duration": 0}


# ================= watch API (WatchApi.kt) =================
W = "/api/public/watch"


@route("POST", W + "/session")
def session(h):
    b = h.read_json()
    u, p = b.get("username"), b.get("password")
    if not isinstance(u, str) or not isinstance(p, str):
        raise HttpError(400, "username and password are required")
    a = login_attempt(u, p)
    if a == "locked":
        raise HttpError(429, "too many failed attempts")
    if a == "bad":
        raise HttpError(401, "invalid credentials")
    if a["status"].lower() != "active":
        raise HttpError(403, a["status"])
    token = secrets.token_hex(16)
    with LOCK:
        TOKENS[token] = (u, time.time() + TOKEN_TTL)
    h.json({"token": token, "displayName": a["displayName"], "expiresIn": TOKEN_TTL})


@route("GET", W + "/entitlements")
def w_entitlements(h):
    h.json(entitlements(h.bearer_user()))


def shorts_by(provider=None):
    return [s for s in SHORTS.values() if provider is None or s["provider"] == provider]


@route("GET", W + "/curtas-genres")
def w_curtas_genres(h):
    h.bearer_user()
    h.json({"genres": facets(shorts_by(), h)})


@route("GET", W + "/novelashort-genres")
def w_novela_genres(h):
    h.bearer_user()
    h.json({"genres": facets(shorts_by("NOVELASHORT"), h)})


@route("GET", W + "/shorts")
def w_shorts(h):
    h.bearer_user()
    prov, genre, q = h.qs.get("provider"), norm(h.qs.get("genre")), norm(h.qs.get("q"))
    items = [s for s in SHORTS.values()
             if (not prov or s["provider"].lower() == prov.lower()) and (not genre or norm(s["genre"]) == genre)
             and (not q or q in norm(s["title"]) or q in norm(s["synopsis"]))]
    sel = page(items, h.int_arg("limit", 20, 1), h.int_arg("offset", 0, 0, 10 ** 6))
    h.json({"items": [h.short_dto(s) for s in sel], "total": len(items)})


@route("GET", W + "/shorts/([^/]+)")
def w_short(h, sid):
    h.bearer_user()
    if sid not in SHORTS:
        raise HttpError(404, "unknown short")
    h.json(h.short_dto(SHORTS[sid]))


@route("GET", W + "/shorts/([^/]+)/episodes")
def w_episodes(h, sid):
    user = h.bearer_user()
    s = SHORTS.get(sid)
    if not s:
        raise HttpError(404, "unknown short")
    unlocked = paid(user)
    h.json([{"number": n, "id": "%s-e%d" % (sid, n), "langs": {l: "%s-e%d-%s" % (sid, n, l) for l in s["langs"]},
             "subs": s["subs"], "locked": n > s["free"] and not unlocked,
             "thumb": h.img("still", "%s-e%d" % (sid, n))} for n in range(1, s["episodes"] + 1)])


def doramas():
    return [s for s in WSERIES.values() if s["kind"] == "dorama"]


@route("GET", W + "/genres")
def w_genres(h):
    h.bearer_user()
    uniq = lambda xs: list(dict.fromkeys(xs))
    h.json({"shorts": uniq(s["genre"] for s in SHORTS.values()), "series": uniq(s["genre"] for s in doramas()),
            "seriesCountries": uniq(s["country"] for s in doramas())})


@route("GET", W + "/series-genres")
def w_series_genres(h):
    h.bearer_user()
    h.json({"genres": facets(doramas(), h)})


@route("GET", W + "/series")
def w_series(h):
    h.bearer_user()
    genre, country = norm(h.qs.get("genre")), norm(h.qs.get("country"))
    items = [s for s in doramas() if (not genre or norm(s["genre"]) == genre)
             and (not country or norm(s["country"]) == country)]
    sel = page(items, h.int_arg("limit", 20, 1), h.int_arg("offset", 0, 0, 10 ** 6))
    h.json({"items": [h.series_card(s) for s in sel], "total": len(items)})


@route("GET", W + "/novelas")
def w_novelas(h):
    h.bearer_user()
    cat = norm(h.qs.get("category"))
    items = [s for s in WSERIES.values() if s["kind"] == "novela" and (not cat or norm(s["category"]) == cat)]
    sel = page(items, h.int_arg("limit", 20, 1), h.int_arg("offset", 0, 0, 10 ** 6))
    h.json({"items": [h.series_card(s) for s in sel], "total": len(items)})


@route("GET", W + "/series/([^/]+)")
def w_series_detail(h, sid):
    h.bearer_user()
    s = WSERIES.get(sid)
    if not s:
        raise HttpError(404, "unknown series")
    eps = [{"id": "%s-s%de%d" % (sid, sn, e), "season": sn, "episode": e,
            "label": "T%d E%d · Episódio %d" % (sn, e, e), "still": h.img("still", "%s-s%de%d" % (sid, sn, e)),
            "synopsis": "Episódio %d da temporada %d de %s." % (e, sn, s["name"])}
           for sn, count in enumerate(s["seasons"], 1) for e in range(1, count + 1)]
    d = h.series_card(s)
    del d["country"], d["description"]
    d.update(plot=s["plot"], cast=s["cast"], backdrop=h.img("backdrop", sid), episodes=eps)
    h.json(d)


@route("GET", W + "/search")
def w_search(h):
    h.bearer_user()
    if "q" not in h.qs:
        raise HttpError(400, "q is required")
    q, limit, scope = norm(h.qs["q"]), h.int_arg("limit", 20, 1), (h.qs.get("scope") or "").lower()
    hit = lambda *fields: bool(q) and any(q in norm(f) for f in fields)
    series = [h.series_card(s) for s in WSERIES.values() if hit(s["name"], s["genre"])][:limit]
    shorts = [dict(id=s["id"], title=s["title"], poster=h.img("poster", s["id"]), genre=s["genre"],
                   provider=s["provider"], episodeCount=s["episodes"], contentLandscape=bool(s.get("landscape")),
                   surface=surface(s)) for s in SHORTS.values() if hit(s["title"], s["genre"])][:limit]
    h.json({"series": [] if scope == "shorts" else series, "shorts": [] if scope == "series" else shorts})


def playable_short(h, eid):
    user = h.bearer_user()
    s, n, _ = short_episode(eid)
    if n > s["free"] and not paid(user):
        raise HttpError(403, "episode locked: subscription required")
    return s, n


@route("GET", W + "/stream/shorts/([^/]+)/(master\\.m3u8|index\\.m3u8|seg\\d+\\.ts)")
def w_stream_hls(h, eid, file):
    playable_short(h, eid)
    h.hls(file)


@route("GET", W + "/stream/shorts/([^/]+)/media")
def w_stream_media(h, eid):
    playable_short(h, eid)
    h.media(CLIP["mp4"], "mp4")


@route("GET", W + "/stream/shorts/([^/]+)/sub/([^/]+)")
def w_stream_sub(h, eid, lang):
    s, n = playable_short(h, eid)
    h.send(200, vtt(s, n, lang), CTYPE["vtt"])


@route("GET", W + "/stream/series/([^/]+)")
def w_stream_series(h, eid):
    h.bearer_user()
    wseries_episode(eid)
    h.media(CLIP["mp4"], "mp4")


# ================= player API (player_api.php, Xtream style) =================
@route("GET", "/player_api.php")
def player_get(h):
    u, p, action = h.qs.get("username"), h.qs.get("password"), h.qs.get("action")
    if not action:
        a = login_attempt(u, p)
        if a == "locked":
            raise HttpError(429, "too many failed attempts")
        ok = a != "bad"
        return h.json({"user_info": h.user_info(a if ok else None, u, p, ok), "server_info": {
            "url": h.base.split("//")[1].rsplit(":", 1)[0], "port": str(h.server.server_port), "https_port": "",
            "server_protocol": "http", "rtmp_port": "", "timezone": "UTC", "timestamp_now": int(time.time()),
            "time_now": utc(time.time())}})
    check_account(u, p)
    cat = h.qs.get("category_id") or None
    cats = lambda key: [{"category_id": c["id"], "category_name": c["name"], "parent_id": 0} for c in CAT[key]]
    if action == "get_vod_categories":
        return h.json(cats("vodCategories"))
    if action == "get_series_categories":
        return h.json(cats("seriesCategories"))
    if action == "get_live_categories":
        return h.json(cats("liveCategories"))
    if action == "get_vod_streams":
        return h.json([h.vod(m) for m in MOVIES.values() if not cat or m["cat"] == cat])
    if action == "get_series":
        return h.json([h.xseries(s) for s in SERIES.values() if not cat or s["cat"] == cat])
    if action == "get_live_streams":
        return h.json([h.live(c) for c in LIVE.values() if not cat or c["cat"] == cat])
    if action == "get_vod_info":
        m = MOVIES.get(h.int_arg("vod_id", -1, -1, 10 ** 9))
        if not m:
            raise HttpError(404, "unknown vod_id")
        poster = h.img("poster", "m%d" % m["id"])
        return h.json({"info": {
            "name": m["name"], "movie_image": poster, "cover_big": poster,
            "backdrop_path": [h.img("backdrop", "m%d" % m["id"])], "plot": m["plot"], "cast": m["cast"],
            "director": m["director"], "genre": m["genre"], "releasedate": m["date"], "rating": m["rating"],
            "duration": hms(m["minutes"] * 60), "duration_secs": m["minutes"] * 60, "youtube_trailer": m.get("trailer", "")},
            "movie_data": {"stream_id": m["id"], "name": m["name"], "added": str(epoch(m["date"])),
                           "category_id": m["cat"], "container_extension": m["ext"], "custom_sid": "",
                           "direct_source": ""}})
    if action == "get_series_info":
        s = SERIES.get(h.int_arg("series_id", -1, -1, 10 ** 9))
        if not s:
            raise HttpError(404, "unknown series_id")
        sid, info = s["id"], h.xseries(s)
        info.update(cover_big=info["cover"])
        seasons = [{"id": sid * 10 + n, "season_number": n, "name": "Temporada %d" % n, "episode_count": c,
                    "air_date": s["date"], "overview": "", "cover": info["cover"], "cover_big": info["cover"]}
                   for n, c in enumerate(s["seasons"], 1)]
        episodes = {str(n): [{
            "id": str(sid * 1000 + n * 100 + e), "episode_num": e, "title": "%s - T%dE%d" % (s["name"], n, e),
            "container_extension": s["ext"], "season": n, "added": str(epoch(s["date"])), "custom_sid": "",
            "direct_source": "", "info": {"movie_image": h.img("still", "x%d-%d-%d" % (sid, n, e)),
                                          "plot": "Episódio %d da temporada %d." % (e, n), "duration": "00:45:00",
                                          "duration_secs": 2700, "rating": s["rating"], "releasedate": s["date"]}}
            for e in range(1, c + 1)] for n, c in enumerate(s["seasons"], 1)}
        return h.json({"info": info, "seasons": seasons, "episodes": episodes})
    if action == "get_short_epg":
        c = LIVE.get(h.int_arg("stream_id", -1, -1, 10 ** 9))
        if not c:
            raise HttpError(404, "unknown stream_id")
        limit, slot, now = h.int_arg("limit", 4, 0, 100) or 4, c["slot"] * 60, int(time.time())
        out = []
        for k in range(now // slot, now // slot + limit) if c["shows"] else ():
            t, st = c["shows"][k % len(c["shows"])], k * slot
            b64 = lambda x: base64.b64encode(x.encode()).decode()
            out.append({"id": "%d-%d" % (c["id"], k), "epg_id": "%d-%d" % (c["id"], k), "title": b64(t),
                        "lang": "pt", "start": utc(st), "end": utc(st + slot),
                        "description": b64("%s, no %s." % (t, c["name"])), "channel_id": c["epg"],
                        "start_timestamp": str(st), "stop_timestamp": str(st + slot),
                        "now_playing": 1 if st <= now < st + slot else 0})
        return h.json({"epg_listings": out})
    raise HttpError(400, "unknown action")


@route("POST", "/player_api.php")
def player_post(h):
    if h.qs.get("action") != "heartbeat":
        raise HttpError(400, "only action=heartbeat is accepted by POST")
    b = h.read_json()
    u = h.qs.get("username") or b.get("username")
    a = check_account(u, h.qs.get("password") or b.get("password"))
    sid, el = b.get("stream_id", b.get("streamId")), b.get("elapsed_seconds", b.get("elapsedSeconds"))
    if sid in (None, "") or not isinstance(el, int) or isinstance(el, bool):
        raise HttpError(400, "stream_id and integer elapsed_seconds are required")
    with LOCK:
        HEARTBEATS.append({"username": a["username"], "stream_id": str(sid), "elapsed_seconds": el,
                           "received_at": int(time.time())})
    h.json({"ok": True})


@route("GET", "/(movie|series|live)/([^/]+)/([^/]+)/(\\d+)(?:\\.(\\w+)|/(index\\.m3u8|seg\\d+\\.ts))")
def xstream(h, kind, u, p, sid, ext, child):
    check_account(u, p)
    sid = int(sid)
    if kind == "movie" and sid not in MOVIES or kind == "live" and sid not in LIVE:
        raise HttpError(404, "unknown stream")
    if kind == "series":
        xepisode(sid)
    if child:
        return h.hls(child)
    if ext == "m3u8":
        return h.send(200, master_m3u8().replace(b"\nindex.m3u8", b"\n%d/index.m3u8" % sid), CTYPE["m3u8"])
    if ext not in CLIP:
        raise HttpError(404, "unsupported container ." + ext)
    h.media(CLIP[ext], ext)


# ================= shorts API (ShortsApi.kt) =================
def shorts_user(h):
    return check_account(h.qs.get("username"), h.qs.get("password"))


def short_genres(h):
    return [{"genre": slug(f["genre"]), "name": f["genre"], "count": f["count"], "poster": f["poster"]}
            for f in facets(SHORTS.values(), h)]


@route("GET", "/api/shorts/genres")
def s_genres(h):
    shorts_user(h)
    h.json(short_genres(h))


@route("GET", "/api/shorts/rows")
def s_rows(h):
    shorts_user(h)
    top = sorted(SHORTS.values(), key=lambda s: -s["pop"])[:10]
    h.json({"genres": short_genres(h), "emAlta": [h.short_card(s) for s in top],
            "collections": [{"title": c["title"], "tag": c["tag"],
                             "items": [h.short_card(s) for s in SHORTS.values() if c["tag"] in s["tags"]]}
                            for c in CAT["collections"]]})


@route("GET", "/api/shorts")
def s_list(h):
    shorts_user(h)
    genre, tag, sort = slug(h.qs.get("genre")), h.qs.get("tag"), h.qs.get("sort") or "popular"
    items = [s for s in SHORTS.values() if (not genre or slug(s["genre"]) == genre) and (not tag or tag in s["tags"])]
    if sort == "popular":
        items.sort(key=lambda s: -s["pop"])
    elif sort in ("title", "az"):
        items.sort(key=lambda s: norm(s["title"]))
    elif sort == "recent":
        items.reverse()
    else:
        raise HttpError(400, "sort must be popular, recent or title")
    pg, size = h.int_arg("page", 1, 1, 10 ** 6), h.int_arg("pageSize", 30, 1, 200)
    h.json({"items": [h.short_card(s) for s in page(items, size, (pg - 1) * size)],
            "page": pg, "pageSize": size, "total": len(items)})


@route("GET", "/api/shorts/([^/]+)")
def s_detail(h, sid):
    a = shorts_user(h)
    s = SHORTS.get(sid)
    if not s:
        raise HttpError(404, "unknown short")
    unlocked, cred = paid(a["username"]), "%s/%s" % (quote(a["username"], safe=""), quote(a["password"], safe=""))
    d = h.short_card(s)
    del d["surface"]
    d.update(synopsis=s["synopsis"], freeEpisodes=s["free"],
             categorias={"_crus": s["tags"], "_facetado": {"genero": [s["genre"]], "idioma": s["langs"]}},
             episodes=[{"number": n, "locked": n > s["free"] and not unlocked, "audios": [
                 {"lang": l, "episodeId": "%s-e%d-%s" % (sid, n, l), "subs": s["subs"],
                  "hls": "%s/api/shorts/stream/%s/%s-e%d-%s/master.m3u8" % (h.base, cred, sid, n, l)}
                 for l in s["langs"]]} for n in range(1, s["episodes"] + 1)])
    h.json(d)


@route("GET", "/api/shorts/stream/([^/]+)/([^/]+)/([^/]+)/(master\\.m3u8|index\\.m3u8|seg\\d+\\.ts|sub/[^/]+)")
def s_stream(h, u, p, eid, file):
    a = check_account(u, p)
    s, n, _ = short_episode(eid)
    if n > s["free"] and not paid(a["username"]):
        raise HttpError(403, "episode locked: subscription required")
    if file.startswith("sub/"):
        return h.send(200, vtt(s, n, file[4:]), CTYPE["vtt"])
    h.hls(file)


# ================= images and test-only paths =================
@route("GET", "/img/(poster|backdrop|still|icon)/([^/]+)\\.png")
def image(h, kind, key):
    h.send(200, png(kind, key), CTYPE["png"], {"Cache-Control": "max-age=86400"})


@route("POST", "/_test/entitlements")
def t_entitlements(h):
    b = h.read_json()
    if not isinstance(b.get("hasActiveSub"), bool):
        raise HttpError(400, "hasActiveSub (boolean) is required")
    e = {"tier": b.get("tier") or ("premium" if b["hasActiveSub"] else "fan"), "hasActiveSub": b["hasActiveSub"]}
    with LOCK:
        ENTITLED[b.get("username") or "*"] = e
    h.json(e)


@route("GET", "/_test/heartbeats")
def t_heartbeats(h):
    with LOCK:
        h.json(list(HEARTBEATS))


@route("POST", "/_test/reset")
def t_reset(h):
    with LOCK:
        for d in (TOKENS, FAILS, ENTITLED, HEARTBEATS):
            d.clear()
    h.json({"ok": True})


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's server (tests and runs only).")
    ap.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    ap.add_argument("--verbose", action="store_true", help="log each request to stderr")
    ap.add_argument("--long", action="store_true", help="24 s media instead of the 4 s clip")
    args = ap.parse_args()
    Handler.verbose = args.verbose
    if args.long:
        global LOOPS
        LOOPS = 6
        CLIP.update(mp4=media("long.mp4"), mkv=media("long.mkv"))
    srv = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    srv.daemon_threads = True
    print("PORT %d" % srv.server_port, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()


if __name__ == "__main__":
    main()
