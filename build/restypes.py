#!/usr/bin/env python3
"""Exchange two resource type ids in an aapt-built APK and in its R.txt.

Why: Debian's aapt v1 refuses to link unless `attr` is type id 0x01 of the
app package ("First type is not attr!"), but this project needs `anim` to be
0x7f01xxxx and `attr` 0x7f04xxxx.  So res/values/public.xml pins the two the
other way round (attr = 0x7f01xxxx, anim = 0x7f04xxxx), aapt links that, and
swap_apk() then exchanges type ids a and b of package pkg in the output:

* resources.arsc: the id byte of every ResTable_typeSpec / ResTable_type; the
  package's typeStrings (entries a-1 and b-1 exchanged, so type id N still
  names typeStrings[N-1]); every reference-like Res_value (reference,
  attribute, dynamic reference/attribute); every bag parent and bag key (a bag
  whose keys were sorted is re-sorted); overlayable-policy and staged-alias
  ids, if any.  Each typeSpec stays followed by its types, and the spec/type
  groups are put back into ascending type id order, as aapt writes them.
* every binary XML (AndroidManifest.xml, res/**.xml except res/raw*): the
  resource map (attribute-name ids) and the typed value of every attribute
  and CDATA node.
* every other zip entry is left byte-identical (same data, compression
  method, date, flags); only offsets change, so zipalign/sign afterwards.

Attributes inside an XML element and styleable arrays are not re-sorted: all
attr ids of the package move together, so their order is kept.

swap_rtxt() rewrites aapt's R.txt (--output-text-symbols; also works on the
generated R.java): every 0x7fTTEEEE literal with TT in {a, b}.

Usage: restypes.py {apk|rtxt} SRC DST [-a 0x01] [-b 0x04] [-p 0x7f]
Standard library only.
"""
import argparse
import io
import re
import struct
import sys
import zipfile

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value: REFERENCE, ATTRIBUTE, DYNAMIC_*
RES_TABLE, RES_XML = 0x0002, 0x0003
RES_XML_CDATA, RES_XML_START_ELEMENT, RES_XML_RESOURCE_MAP = 0x0104, 0x0102, 0x0180
PACKAGE, TYPE, TYPE_SPEC = 0x0200, 0x0201, 0x0202
OVERLAYABLE, OVERLAYABLE_POLICY, STAGED_ALIAS = 0x0204, 0x0205, 0x0206


def _u16(buf, pos):
    return struct.unpack_from('<H', buf, pos)[0]


def _u32(buf, pos):
    return struct.unpack_from('<I', buf, pos)[0]


def _chunks(buf, start, end):
    """Yield (pos, type, header_size, size) of the chunks in buf[start:end]."""
    pos = start
    while pos < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if size < 8 or hsize < 8 or hsize > size or pos + size > end:
            raise ValueError('bad chunk 0x%04x at offset %d' % (ctype, pos))
        yield pos, ctype, hsize, size
        pos += size


class _Swap:
    def __init__(self, a, b, pkg):
        if not (0 < a < 256 and 0 < b < 256 and a != b and 0 < pkg < 256):
            raise ValueError('need two distinct type ids 1..255 and a package id')
        self.a, self.b, self.pkg = a, b, pkg

    def type_id(self, t):
        return self.b if t == self.a else self.a if t == self.b else t

    def res_id(self, rid):
        if rid >> 24 != self.pkg:
            return rid
        return (rid & 0xff00ffff) | (self.type_id((rid >> 16) & 0xff) << 16)

    def id_at(self, buf, pos):
        """Rewrite the uint32 resource id at buf[pos]."""
        struct.pack_into('<I', buf, pos, self.res_id(_u32(buf, pos)))

    def value_at(self, buf, pos):
        """Rewrite the Res_value at buf[pos] if it holds a reference."""
        if buf[pos + 3] in REF_TYPES:
            self.id_at(buf, pos + 4)

    # ---- resources.arsc -------------------------------------------------
    def arsc(self, data):
        buf = bytearray(data)
        ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
        if ctype != RES_TABLE or size != len(buf):
            raise ValueError('not a resources.arsc table')
        for pos, ctype, _, size in _chunks(buf, hsize, len(buf)):
            if ctype == PACKAGE and _u32(buf, pos + 8) == self.pkg:
                buf[pos:pos + size] = self.package(buf[pos:pos + size])
        return bytes(buf)

    def package(self, pk):
        hsize = _u16(pk, 2)
        if hsize >= 288 and _u32(pk, 284):
            raise ValueError('package has a typeIdOffset; not supported')
        # typeStrings: exchange the string offsets of entries a-1 and b-1.
        ts = _u32(pk, 268)
        count, styles = _u32(pk, ts + 8), _u32(pk, ts + 12)
        if count < max(self.a, self.b):
            raise ValueError('typeStrings has only %d entries' % count)
        offs = ts + _u16(pk, ts + 2)
        tables = [offs] + ([offs + 4 * count] if styles >= max(self.a, self.b) else [])
        for base in tables:
            pa, pb = base + 4 * (self.a - 1), base + 4 * (self.b - 1)
            pk[pa:pa + 4], pk[pb:pb + 4] = pk[pb:pb + 4], pk[pa:pa + 4]
        # Rewrite the chunks; put each run of typeSpec(+types) groups that is
        # not interrupted by another chunk kind into ascending type id order.
        out, groups = bytearray(pk[:hsize]), []   # groups: [(id, [chunks])]

        def flush():  # sorted() is stable: duplicate ids keep their order
            for _, chunks in sorted(groups, key=lambda g: g[0]):
                out.extend(b''.join(chunks))
            groups.clear()
        for pos, ctype, _, size in _chunks(pk, hsize, len(pk)):
            chunk = pk[pos:pos + size]
            if ctype in (TYPE_SPEC, TYPE):
                chunk[8] = self.type_id(chunk[8])
                if ctype == TYPE:
                    self.type_chunk(chunk)
                if ctype == TYPE and groups and groups[-1][0] == chunk[8]:
                    groups[-1][1].append(chunk)
                else:
                    groups.append((chunk[8], [chunk]))
                continue
            if ctype == OVERLAYABLE:
                for p, t, h, _ in _chunks(chunk, _u16(chunk, 2), len(chunk)):
                    if t == OVERLAYABLE_POLICY:
                        for i in range(_u32(chunk, p + 12)):
                            self.id_at(chunk, p + h + 4 * i)
            elif ctype == STAGED_ALIAS:
                for i in range(2 * _u32(chunk, 8)):
                    self.id_at(chunk, _u16(chunk, 2) + 4 * i)
            flush()
            out += chunk
        flush()
        assert len(out) == len(pk)
        return out

    def type_chunk(self, ch):
        flags, count, start = ch[9], _u32(ch, 12), _u32(ch, 16)
        hsize = _u16(ch, 2)
        if flags & 0x01:    # FLAG_SPARSE: uint16 index, uint16 offset/4
            offsets = [4 * _u16(ch, hsize + 4 * i + 2) for i in range(count)]
        elif flags & 0x02:  # FLAG_OFFSET16: uint16 offset/4, 0xffff = none
            offsets = [4 * o for o in struct.unpack_from('<%dH' % count, ch, hsize)
                       if o != 0xffff]
        else:
            offsets = [o for o in struct.unpack_from('<%dI' % count, ch, hsize)
                       if o != 0xffffffff]
        for e in sorted({start + o for o in offsets}):  # shared entries once
            esize, eflags = _u16(ch, e), _u16(ch, e + 2)
            if eflags & 0x08:                  # FLAG_COMPACT: data in entry
                if eflags >> 8 in REF_TYPES:
                    self.id_at(ch, e + 4)
            elif eflags & 0x01:                # FLAG_COMPLEX: bag
                self.id_at(ch, e + 8)          # parent
                n, m = _u32(ch, e + 12), e + esize
                keys = [_u32(ch, m + 12 * i) for i in range(n)]
                for i in range(n):
                    self.id_at(ch, m + 12 * i)
                    self.value_at(ch, m + 12 * i + 4)
                maps = [bytes(ch[m + 12 * i:m + 12 * i + 12]) for i in range(n)]
                if keys == sorted(keys):       # keep aapt's sorted-key order
                    maps.sort(key=lambda x: _u32(x, 0))
                    ch[m:m + 12 * n] = b''.join(maps)
            else:
                self.value_at(ch, e + esize)

    # ---- binary XML ---------------------------------------------------
    def xml(self, data):
        buf = bytearray(data)
        for pos, ctype, hsize, size in _chunks(buf, _u16(buf, 2), _u32(buf, 4)):
            if ctype == RES_XML_RESOURCE_MAP:
                for p in range(pos + hsize, pos + size - 3, 4):
                    self.id_at(buf, p)
            elif ctype == RES_XML_START_ELEMENT:
                ext = pos + hsize
                start, asize, n = struct.unpack_from('<HHH', buf, ext + 8)
                for i in range(n):
                    self.value_at(buf, ext + start + asize * i + 12)
            elif ctype == RES_XML_CDATA:
                self.value_at(buf, pos + hsize + 4)
        return bytes(buf)


def is_axml(name, data):
    """True for a binary XML entry aapt compiled (manifest or res/**.xml)."""
    if name != 'AndroidManifest.xml' and (not name.startswith('res/')
                                          or name.startswith('res/raw')):
        return False
    return (len(data) >= 8 and struct.unpack_from('<HH', data) == (RES_XML, 8)
            and _u32(data, 4) == len(data))


def swap_apk(src_apk, dst_apk, a=0x01, b=0x04, pkg=0x7f):
    """Copy src_apk to dst_apk with type ids a and b of package pkg exchanged."""
    sw = _Swap(a, b, pkg)
    with zipfile.ZipFile(src_apk) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
        flags = [info.flag_bits & 6 for info, _ in entries]  # writestr resets
        comment = zin.comment
    mem = io.BytesIO()
    with zipfile.ZipFile(mem, 'w') as zout:
        zout.comment = comment
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = sw.arsc(data)
            elif is_axml(info.filename, data):
                data = sw.xml(data)
            # Same method, date and attributes; zlib level 9 as aapt uses, so
            # deflated entries left alone get their original bytes back.
            zout.writestr(info, data, compresslevel=9)
        outinfos = zout.infolist()
    # zipfile clears the deflate option bits (aapt sets "maximum"); restore.
    out = bytearray(mem.getvalue())
    cd = _u32(out, len(out) - len(comment) - 22 + 16)
    for flag, new in zip(flags, outinfos):
        if _u32(out, cd) != 0x02014b50:
            raise ValueError('unexpected zip layout')
        for pos in (new.header_offset + 6, cd + 8):
            struct.pack_into('<H', out, pos, _u16(out, pos) | flag)
        cd += 46 + sum(struct.unpack_from('<HHH', out, cd + 28))
    with open(dst_apk, 'wb') as f:
        f.write(out)


def swap_rtxt(src, dst, a=0x01, b=0x04, pkg=0x7f):
    """Rewrite an aapt R.txt, exchanging type ids a and b in 0x<pkg>.. ids."""
    sw = _Swap(a, b, pkg)

    def repl(m):
        new = '%08x' % sw.res_id(int(m.group(1), 16))
        return '0x' + (new.upper() if m.group(1).isupper() else new)
    with open(src, encoding='utf-8', newline='') as f:
        text = f.read()
    text = re.sub(r'\b0x([0-9a-fA-F]{8})\b', repl, text)
    with open(dst, 'w', encoding='utf-8', newline='') as f:
        f.write(text)


def main(argv=None):
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('kind', choices=('apk', 'rtxt'))
    ap.add_argument('src')
    ap.add_argument('dst')
    num = lambda s: int(s, 0)  # noqa: E731
    ap.add_argument('-a', type=num, default=0x01, help='type id (default 0x01)')
    ap.add_argument('-b', type=num, default=0x04, help='type id (default 0x04)')
    ap.add_argument('-p', '--pkg', type=num, default=0x7f, help='package id')
    args = ap.parse_args(argv)
    fn = swap_apk if args.kind == 'apk' else swap_rtxt
    try:
        fn(args.src, args.dst, args.a, args.b, args.pkg)
    except (OSError, ValueError, zipfile.BadZipFile) as e:
        sys.exit('restypes: %s: %s' % (args.src, e))


if __name__ == '__main__':
    sys.exit(main())
