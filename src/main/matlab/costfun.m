function f = costfun(x, p)
%COSTFUN Squared distance of the point x from the target p.
if ischar(x), x = str2num(x); end
if ischar(p), p = str2num(p); end
f = sum((x(:) - p(:)).^2);
