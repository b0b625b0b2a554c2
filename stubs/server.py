"""Stand-in for the school server: Comm's endpoints on 127.0.0.1:8686 (or the port given), from
data.json. Posted checks stay in memory. A request without a __vt_param__ header gets 401."""
import datetime, json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(__file__), "data.json"), encoding="utf-8"))


def where(table, key, value):
    return [row for row in DATA[table] if value is None or row[key] == str(value)]


def name(table, id):
    return next((row["name"] for row in DATA[table] if row["id"] == str(id)), "")


def add_checks(body):
    for user in body["userIds"]:
        DATA["checks"].append(dict(body, userId=str(user), day=datetime.date.today().isoformat()))


def history(body):
    return [dict(check, stuName=name("students", check["userId"]), className=name("classes", check["classId"]),
                 typeName=name("types", check["xwgfId"])) for check in reversed(DATA["checks"])]


def dorm_checks(body):
    return [c for c in DATA["dormChecks"] if all(c[key] == body.get(key) for key in ("day", "classId", "floorId", "stuId"))]


ROUTES = {
    "BatchAddCxjl": add_checks,
    "GetCxjlList": history,
    "GetDwmcList": lambda body: DATA["departs"],
    "GetProList": lambda body: where("pros", "departId", body["id"]),
    "GetClassList": lambda body: where("classes", "proId", body.get("id")),
    "GetFloorList": lambda body: DATA["floors"],
    "GetStudentList": lambda body: where("students", "classId", body["classId"]),
    "GetXwgfList": lambda body: where("types", "flag", body["flag"]),
    "GetSsjcList": dorm_checks,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])) or "{}")
        route = ROUTES.get(self.path.strip("/"))
        if not self.headers.get("__vt_param__"):
            answer = {"httpCode": "401"}
        elif route is None:
            answer = {"httpCode": "404"}
        else:
            answer = {"httpCode": "200", "data": route(body)}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer, ensure_ascii=False).encode())


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8686), Handler).serve_forever()
